/*
 * Lists SelectReportImgBean items with two layouts, picked by the item type each bean reports.
 * Type 0 uses item_report_foot_img and type 1 uses item_report_img. Only type 1 rows get data
 * bound; type 0 rows keep their layout exactly as inflated.
 */
package com.nordalin.lekan.view.report.adpater

import androidx.databinding.DataBindingUtil
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.SelectReportImgBean
import com.nordalin.lekan.databinding.ItemReportImgBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportImgAdapter(data:ArrayList<SelectReportImgBean>): BaseMultiItemQuickAdapter<SelectReportImgBean,BaseViewHolder>(data) {
    init {
        // The item type numbers registered here must match what the beans return, or a row gets no
        // layout.
        addItemType(0,R.layout.item_report_foot_img)
        addItemType(1,R.layout.item_report_img)
    }
    override fun convert(holder: BaseViewHolder, item: SelectReportImgBean) {
        when (holder.itemViewType) {
            1-> {
                // BaseViewHolder holds no binding, so the binding is fetched from the row's view
                // each time it is bound.
                val binding = DataBindingUtil.bind<ItemReportImgBinding>(holder.itemView)
                binding?.data = item
                binding?.executePendingBindings()
            }
        }
    }
}

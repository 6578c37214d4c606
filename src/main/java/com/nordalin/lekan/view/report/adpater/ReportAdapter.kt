/*
 * Shows each SelectReportBean as an item_report_string row through data binding. The row's
 * selector icon takes its selected state from the bean's isSelect flag.
 */
package com.nordalin.lekan.view.report.adpater

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.SelectReportBean
import com.nordalin.lekan.databinding.ItemReportStringBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ReportAdapter(data:ArrayList<SelectReportBean>): BaseQuickAdapter<SelectReportBean,BaseDataBindingHolder<ItemReportStringBinding>>(R.layout.item_report_string,data){
    override fun convert(
        holder: BaseDataBindingHolder<ItemReportStringBinding>,
        item: SelectReportBean
    ) {
        holder.dataBinding?.data = item
        // isSelect is force-unwrapped, so binding an item whose isSelect is null throws.
        holder.dataBinding?.ivSelector?.isSelected = item.isSelect!!
        // Applies the new values immediately rather than on the next frame, so a recycled row
        // never briefly shows the previous item.
        holder.dataBinding?.executePendingBindings()
    }

}

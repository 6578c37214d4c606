/*
 * Shows each local video bean as one list row. The row layout is bound through data binding; the
 * data variable is set per item.
 */
package com.nordalin.lekan.view.publish.adpter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.LocalVideoBean
import com.nordalin.lekan.databinding.ItemLocalVideoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class LocalVideoAdapter(data: ArrayList<LocalVideoBean>) :
    BaseQuickAdapter<LocalVideoBean, BaseDataBindingHolder<ItemLocalVideoBinding>>(
        R.layout.item_local_video,
        data
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemLocalVideoBinding>,

        item: LocalVideoBean
    ) {
        holder.dataBinding?.data = item
        // Runs the binding now, so a recycled row shows the new item within this bind pass and not
        // a frame later.
        holder.dataBinding?.executePendingBindings()
    }
}

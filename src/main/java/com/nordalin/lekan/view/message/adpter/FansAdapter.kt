/*
 * Shows each FansBean as an item_fans row by handing the whole bean to the row's data binding.
 * LoadMoreModule lets the list grow page by page.
 */
package com.nordalin.lekan.view.message.adpter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.FansBean
import com.nordalin.lekan.databinding.ItemFansBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.ArrayList

class FansAdapter(data: ArrayList<FansBean>) :
    BaseQuickAdapter<FansBean, BaseDataBindingHolder<ItemFansBinding>>(
        R.layout.item_fans,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemFansBinding>, item: FansBean) {

        // The safe calls leave the row unbound when the holder has no binding object.
        holder.dataBinding?.setData(item);
        holder.dataBinding?.executePendingBindings();

    }

}

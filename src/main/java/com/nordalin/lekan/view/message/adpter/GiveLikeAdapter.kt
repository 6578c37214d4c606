/*
 * Binds each GiveLikeBean to an item_give_like row through data binding. LoadMoreModule adds the
 * adapter's load-more footer for paging.
 */
package com.nordalin.lekan.view.message.adpter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.GiveLikeBean
import com.nordalin.lekan.databinding.ItemGiveLikeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.ArrayList

class GiveLikeAdapter (data: ArrayList<GiveLikeBean>) :
    BaseQuickAdapter<GiveLikeBean, BaseDataBindingHolder<ItemGiveLikeBinding>>(
        R.layout.item_give_like,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemGiveLikeBinding>, item: GiveLikeBean) {

        holder.dataBinding?.setData(item);
        // Runs the pending binding now, so the row's content and size are correct before
        // RecyclerView measures it.
        holder.dataBinding?.executePendingBindings();

    }

}

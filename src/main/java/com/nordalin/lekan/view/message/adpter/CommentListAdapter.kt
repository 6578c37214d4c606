/*
 * Binds each CommentListBean to an item_comment_list row through data binding. LoadMoreModule
 * turns on the adapter's load-more footer so further pages can be appended.
 */
package com.nordalin.lekan.view.message.adpter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.CommentListBean
import com.nordalin.lekan.databinding.ItemCommentListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.ArrayList

class CommentListAdapter(data: ArrayList<CommentListBean>) :
    BaseQuickAdapter<CommentListBean, BaseDataBindingHolder<ItemCommentListBinding>>(
        R.layout.item_comment_list,
        data
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCommentListBinding>,
        item: CommentListBean
    ) {

        holder.dataBinding?.setData(item);
        // Applies the binding at once, so a recycled row shows this item and not the previous one
        // before it is drawn.
        holder.dataBinding?.executePendingBindings();

    }

}

/*
 * Renders the FOOT-type row of the comment adapter. The holder's root view gets a data binding
 * when it is created, and convert passes the node and the click listener into that binding and
 * applies it at once.
 */
package com.galsavex.video.main.home.comment.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.nordalin.lekan.R
import com.nordalin.lekan.databinding.ItemCommentFootBinding
import com.nordalin.lekan.view.home.comment.CommentAdapter
import com.nordalin.lekan.view.home.comment.OnCommentClick
import com.nordalin.lekan.view.home.comment.node.FootNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FootProvider(onClick: OnCommentClick): BaseNodeProvider() {
    var click: OnCommentClick = onClick
    override val itemViewType: Int get() {
        return CommentAdapter.FOOT
    }

    override val layoutId: Int get() {
        return R.layout.item_comment_foot
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Runs after the base setup so that getBinding in convert finds this binding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
       val binding: ItemCommentFootBinding? = helper.getBinding<ItemCommentFootBinding>()
        // The cast throws if any item other than a FootNode is routed to this view type.
        binding?.setData(item as FootNode)
        binding?.setClick(click)
        binding?.executePendingBindings()
    }

}

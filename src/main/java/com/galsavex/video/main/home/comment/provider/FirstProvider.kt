/*
 * Renders the FIRST-type row of the comment adapter, which selects this provider by matching
 * itemViewType. Each holder's root view gets a data binding when created. Each convert call then
 * builds coloured text from the content and time, passes the node and the shared click listener to
 * the binding, and applies it.
 */
package com.galsavex.video.main.home.comment.provider

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.DateUtils
import com.nordalin.lekan.databinding.ItemCommentFirstBinding
import com.nordalin.lekan.view.home.comment.CommentAdapter
import com.nordalin.lekan.view.home.comment.OnCommentClick
import com.nordalin.lekan.view.home.comment.node.FirstNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Date

class FirstProvider(onClick: OnCommentClick) : BaseNodeProvider() {
    override val itemViewType = CommentAdapter.FIRST
    override val layoutId = R.layout.item_comment_first
    /**
     * A var, so a replacement listener reaches only rows converted after the change.
     */
    var click: OnCommentClick = onClick


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding once per holder so that getBinding in convert can find it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(baseViewHolder: BaseViewHolder, baseNode: BaseNode) {
        val firstNode = baseNode as FirstNode
        val binding: ItemCommentFirstBinding? = baseViewHolder.getBinding()
        // add_time is multiplied by 1000 because Date takes milliseconds, so add_time 5 becomes
        // Date(5000).
        val info = "${firstNode.content} ${DateUtils.format(Date(firstNode.add_time * 1000L))}"
        val spanned = SpannableString(info)
        spanned.setSpan(ForegroundColorSpan(Color.WHITE), 0, firstNode.content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With content "hi" and formatted time "T", info is "hi T": white covers 0..2 and grey
        // covers 2..4, which includes the separating space.
        spanned.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")),firstNode.content.length,info.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.contentTv?.text = spanned
        binding?.setData(firstNode)
        binding?.setClick(click)
        binding?.executePendingBindings()
    }



}

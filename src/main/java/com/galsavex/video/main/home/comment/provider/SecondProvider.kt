/*
 * Renders a SECOND-type comment row. convert scales add_time by 1000 into a Date, formats it
 * through DateUtils and appends it after the content. It then colours the text one of two ways,
 * depending on whether to_nick_name is empty. The binding is attached when the holder is created
 * and must exist by the time convert runs.
 */
package com.galsavex.video.main.home.comment.provider

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.DateUtils
import com.nordalin.lekan.databinding.ItemCommentSecondBinding
import com.nordalin.lekan.view.home.comment.CommentAdapter
import com.nordalin.lekan.view.home.comment.OnCommentClick
import com.nordalin.lekan.view.home.comment.node.SecondNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Date

class SecondProvider(onClick: OnCommentClick) : BaseNodeProvider() {
    override val itemViewType = CommentAdapter.SECOND
    override val layoutId = R.layout.item_comment_second
    var click: OnCommentClick = onClick



    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val secondNode = item as SecondNode
        // A holder with no attached binding returns here, so the row keeps whatever it last
        // displayed.
        val binding: ItemCommentSecondBinding = helper.getBinding() ?: return
        binding?.setData(secondNode)
        val timeStr = DateUtils.format(Date(secondNode.add_time * 1000L))
        val contentStr = "${secondNode.content} $timeStr"
        // With no reply target, the content is white and the trailing space plus time is grey, the
        // same scheme the first-level row uses.
        if (TextUtils.isEmpty(secondNode.to_nick_name)) {
            val spanned = SpannableString(contentStr)
            spanned.setSpan(ForegroundColorSpan(Color.WHITE), 0, secondNode.content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")), secondNode.content.length, contentStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.contentTv?.text = spanned
        }else{
            val info = "回复 ${secondNode.to_nick_name} : $contentStr"
            val spannedString = SpannableStringBuilder(info)
            // The prefix before the nickname is three characters long, so the range from 2 to
            // nickname length + 3 covers the space and the nickname; for the nickname "ab" the
            // grey span is 2..5.
            spannedString.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")),2,secondNode.to_nick_name.length + 3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Greys only the trailing timestamp. The prefix characters, the colon and the content
            // get no span and keep the layout's default colour.
            spannedString.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")),info.length - timeStr.length,info.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.contentTv?.text = spannedString
        }
        binding?.setClick(click)
        binding?.executePendingBindings()
    }

}

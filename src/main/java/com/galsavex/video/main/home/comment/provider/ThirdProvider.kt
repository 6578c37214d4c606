/*
 * Renders a THIRD-type comment row with the same colouring rules as the second-level provider. The
 * content is followed by a DateUtils-formatted add_time, the text is coloured by whether
 * to_nick_name is empty, and then the node and the click listener are bound and applied
 * immediately.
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
import com.nordalin.lekan.databinding.ItemCommentThirdBinding
import com.nordalin.lekan.view.home.comment.CommentAdapter
import com.nordalin.lekan.view.home.comment.OnCommentClick
import com.nordalin.lekan.view.home.comment.node.ThirdNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Date

class ThirdProvider(click: OnCommentClick) : BaseNodeProvider() {
    override val itemViewType = CommentAdapter.THIRD
    override val layoutId = R.layout.item_comment_third
    /**
     * The constructor parameter has the same name as this property, and convert hands the property
     * to the binding.
     */
    var click: OnCommentClick = click



    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val thirdNode = item as ThirdNode
        // Without a binding attached in onViewHolderCreated, convert stops here and the row is not
        // updated.
        val binding: ItemCommentThirdBinding = helper.getBinding() ?: return
        binding?.setData(thirdNode)
        val timeStr = DateUtils.format(Date(thirdNode.add_time * 1000L))
        val contentStr = "${thirdNode.content} $timeStr"
        // An empty to_nick_name means a plain comment, with white content followed by a grey space
        // and time.
        if (TextUtils.isEmpty(thirdNode.to_nick_name)) {
            val spanned = SpannableString(contentStr)
            spanned.setSpan(ForegroundColorSpan(Color.WHITE), 0, thirdNode.content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")), thirdNode.content.length, contentStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.contentTv?.text = spanned
        } else {
            // Nickname "ab", content "c" and time "T" give "回复 ab : c T": the nickname span is
            // 2..5 and the time span is 10..11, the last character.
            val info = "回复 ${thirdNode.to_nick_name} : $contentStr"
            val spannedString = SpannableStringBuilder(info)
            spannedString.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")), 2, thirdNode.to_nick_name.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannedString.setSpan(ForegroundColorSpan(Color.parseColor("#c2c2c2")), info.length - timeStr.length, info.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.contentTv?.text = spannedString
        }
        binding?.setClick(click)
        // Applies the pending values now, so the row shows this node as soon as convert returns.
        binding?.executePendingBindings()
    }
}

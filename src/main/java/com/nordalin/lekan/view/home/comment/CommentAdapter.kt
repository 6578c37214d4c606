/*
 * Renders a comment thread as a tree of four node kinds, with load-more support. The constructor
 * registers one provider per kind, all sharing one click callback. getItemType maps each node's
 * class to the int type that selects its provider.
 */
package com.nordalin.lekan.view.home.comment

import com.nordalin.lekan.view.home.comment.node.FirstNode
import com.nordalin.lekan.view.home.comment.node.FootNode
import com.nordalin.lekan.view.home.comment.node.SecondNode
import com.nordalin.lekan.view.home.comment.node.ThirdNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.galsavex.video.main.home.comment.provider.FirstProvider
import com.galsavex.video.main.home.comment.provider.FootProvider
import com.galsavex.video.main.home.comment.provider.SecondProvider
import com.galsavex.video.main.home.comment.provider.ThirdProvider

class CommentAdapter(click: OnCommentClick) : BaseNodeAdapter(), LoadMoreModule {
    companion object {
        const val FIRST = 1
        const val SECOND = 2
        const val THIRD = 3
        const val FOOT = 4
    }

    init {
        this.addNodeProvider(FootProvider(click))
        this.addNodeProvider(FirstProvider(click))
        this.addNodeProvider(SecondProvider(click))
        this.addNodeProvider(ThirdProvider(click))
    }

    /**
     * Checks the node's runtime class in order. A node of none of the four classes gets 0, which
     * matches no constant here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        when {
            node is FirstNode -> return FIRST
            node is SecondNode -> return SECOND
            node is ThirdNode -> return THIRD
            node is FootNode -> return FOOT
        }
        return 0
    }
}

/*
 * Callbacks for taps in a comment tree, one per node kind, each given the tapped view and node.
 */
package com.nordalin.lekan.view.home.comment

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode

interface OnCommentClick {
    fun footClick(view: View, data: BaseNode)

    fun firstNodeClick(view: View, data: BaseNode)

    fun secondNodeClick(view: View, data: BaseNode)

    fun thirdNodeClick(view: View, data: BaseNode)
}

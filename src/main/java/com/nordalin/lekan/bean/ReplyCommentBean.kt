/*
 * Data holder that groups a reply's ids and text with a BaseNode, an add position and an optional
 * Child.
 */
package com.nordalin.lekan.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class ReplyCommentBean(

    var replyId:Int,

    var content: String,

    var commentId: Int,

    var baseNode: BaseNode,

    var addPosition: Int,

    var child: Child? = null

)

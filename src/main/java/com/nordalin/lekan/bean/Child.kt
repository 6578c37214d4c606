/*
 * Extends BaseNode, so each record can serve as a node in the adapter library's tree.
 */
package com.nordalin.lekan.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class Child(
    val add_time: Int,
    val avatar: String,
    val content: String,
    val id: Int,
    val uid: Int,
    val is_auth: Int,
    val level: Int,
    val like_count: Int,
    val like_id: Int,
    val nick_name: String,
    val reply_id: Int,
    val to_nickname: String,
    val top_id: Int,
    override var childNode: MutableList<BaseNode> = mutableListOf(),
) : BaseNode()

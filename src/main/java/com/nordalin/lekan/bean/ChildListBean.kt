/*
 * Immutable record that nests a mutable list of Child records under its own fields.
 */
package com.nordalin.lekan.bean

data class ChildListBean(
    val add_time: Int,
    val avatar: String,
    val child: MutableList<Child>,
    val content: String,
    val id: Int,
    val uid: Int,
    val is_auth: Int,
    val like_count: Int,
    val like_id: Int,
    val nick_name: String,
    val reply_id: Int,
    val to_nick_name: String,
)

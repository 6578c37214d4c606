/*
 * Immutable data class of flat fields; its equals, hashCode and copy use all fifteen constructor
 * properties.
 */
package com.nordalin.lekan.bean

data class CommentListBean(
        val id: Int,
        val content: String,
        val add_time: Int,
        val jump_id: Int,
        val genre: Int,
        val name: String,
        val nick_name: String,
        val avatar: String,
        val uid: Int,
        val user_id: Int,
        val media_url: String,
        val video_frame: String,
        val discuss: String,
        val comment_id: Int,
        val reply_id: Int
)

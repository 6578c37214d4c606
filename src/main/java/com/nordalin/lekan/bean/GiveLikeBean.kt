/*
 * Immutable data class holding the fourteen fields of CommentListBean other than discuss, with the
 * same names and types.
 */
package com.nordalin.lekan.bean

data class GiveLikeBean(
        val id: Int,
        val content: String,
        val add_time: Int,
        val jump_id: Int,
        val genre:Int,
        val name: String,
        val nick_name: String,
        val avatar: String,
        val uid: Int,
        val user_id: Int,
        val media_url: String,
        val video_frame: String,
        val comment_id: Int,
        val reply_id: Int
)

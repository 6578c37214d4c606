/*
 * Immutable data class that pairs one NewsInfo with one VideoBean.
 */
package com.nordalin.lekan.bean

data class CommentDetailBean(
        val news_info: NewsInfo,
        val video_info: VideoBean
)

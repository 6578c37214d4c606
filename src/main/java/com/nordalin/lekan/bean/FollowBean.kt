/*
 * The smallest of these data classes: an Int id plus two strings.
 */
package com.nordalin.lekan.bean

data class FollowBean(
        val id:Int,
        val media_url: String,
        val img: String
)

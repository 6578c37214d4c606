/*
 * Holds one video entry: media and download addresses, like and comment counts, text timestamps,
 * the poster's nick_name and avatar, and several Int ids.
 */
package com.nordalin.lekan.bean

data class VideoBean(
    var id : Int,
    var media_url : String,
    var download_url : String,
    var like_count : Int,
    var comment_count : Int,
    var add_time : String,
    var edit_time : String,
    var introduction : String,
    var nick_name : String,
    var avatar : String,
    var attention_id : Int,
    var like_id : Int,
    var uid : Int,
    var video_frame: String

)

/*
 * Holds three integer values; only genre can be reassigned after construction.
 */
package com.nordalin.lekan.bean

data class NewsInfo(val comment_id: Int, var genre: Int, val reply_id: Int) {

}

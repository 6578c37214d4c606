/*
 * Immutable record of an integer id, two strings and a Long edit_time.
 */
package com.nordalin.lekan.bean

data class NoticeBean(val id: Int, val title: String,
                      val content: String, val edit_time: Long) {}

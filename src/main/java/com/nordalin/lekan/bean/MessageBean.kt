/*
 * Holds a list of NoticeBean items together with three mutable integer counts.
 */
package com.nordalin.lekan.bean

data class MessageBean(val notice_list: ArrayList<NoticeBean>,
                      var attentionAmount: Int, var commentAmount: Int,
                      var likeAmount: Int) {}

/*
 * Data class of eight fields, where attention_id alone is declared var.
 */
package com.nordalin.lekan.bean

data class FansBean(
        val id: Int,
        val content: String,
        val add_time: Int,
        val jump_id: Int,
        val name: String,
        val nick_name: String,
        val avatar: String,
        var attention_id: Int
)

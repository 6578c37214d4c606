/*
 * Immutable record; every field is required and non-null at construction.
 */
package com.nordalin.lekan.bean

data class AttentionBean(
    val id: Int,
    val add_time: String,
    val name: String,
    val nick_name: String,
    val avatar: String,
    val uid: Int
)

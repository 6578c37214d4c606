package com.nordalin.lekan.bean

/**
 * 系统信息实体类
 */
data class SystemInfoBean(
    val privacy_pact: String,
    val complaint: ArrayList<String>,
    val user_pact: String
)

/*
 * Data holder pairing a string with a selection flag that starts false.
 */
package com.nordalin.lekan.bean

data class SelectReportBean(
    var isSelect: Boolean = false,
    var str: String = "",
)

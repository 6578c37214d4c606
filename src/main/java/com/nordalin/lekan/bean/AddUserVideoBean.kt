/*
 * Mutable video entry record; every field has a default, so no-argument construction works.
 */
package com.nordalin.lekan.bean

data class AddUserVideoBean(
    var id: Int = 0,
    var videoFilePath: String = "",
    var videoShortPath: String = "",
    var videoRlVisibility: Boolean = false,
    var specialty: String = "",
)

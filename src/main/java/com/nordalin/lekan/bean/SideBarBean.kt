/*
 * Data holder for a sidebar entry: its SideType, icon, fixed name and a mutable right string.
 */
package com.nordalin.lekan.bean

import android.graphics.drawable.Drawable
import com.nordalin.lekan.enum_.SideType

data class SideBarBean(
    val type: SideType,
    val drawable: Drawable,
    val name: String,
    var right: String
)

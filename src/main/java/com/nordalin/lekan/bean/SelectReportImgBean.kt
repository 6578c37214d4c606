/*
 * Adapter item holding a string; itemType, default 0, selects its view type.
 */
package com.nordalin.lekan.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SelectReportImgBean(
    override val itemType: Int = 0,
    var str: String = "",
) : MultiItemEntity

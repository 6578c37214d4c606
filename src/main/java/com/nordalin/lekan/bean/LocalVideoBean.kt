package com.nordalin.lekan.bean

import android.graphics.Bitmap

/**
 * 本地视频的实体类
 */
data class LocalVideoBean(
    //视频源
    var filePath: String = "",
    //封面图
    var fileThump: String = "",
    //视频格式
    var mimeType: String = "",
    var bitmap: Bitmap?=null,
    var title: String="",
    var time: String="",
    var size: String="",
    var isCheck:Boolean = false
)

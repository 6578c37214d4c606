/*
 * A DKVideoPlayer controller for list playback with no layout of its own; the control components
 * added to it make up all of its UI.
 */
package com.nordalin.lekan.player.controller

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * 抖音式列表播放控制器：自身没有布局，界面由 addControlComponent 加入的控制组件
 * （VideoControllerView / TikTokView）负责。
 */
class TikTokController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr) {

    /**
     * Zero means no layout resource of its own is inflated.
     */
    override fun getLayoutId(): Int = 0

    /**
     * 列表滑动自动播放，不显示移动网络提示（没有提示组件，返回 true 会中止播放）
     */
    override fun showNetWarning(): Boolean = false
}

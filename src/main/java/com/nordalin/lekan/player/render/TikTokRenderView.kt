/*
 * Wraps another render view and forwards every call to it, except that it chooses the scale type
 * itself from the video size. Portrait video is cropped to fill the view, while landscape or
 * square video is shown whole.
 */
package com.nordalin.lekan.player.render

import android.graphics.Bitmap
import android.view.View
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.render.IRenderView

/**
 * 抖音式缩放：竖屏视频裁剪铺满（CENTER_CROP），横屏视频完整居中显示（DEFAULT）。
 * 外部设置的缩放类型被忽略，由视频宽高决定。
 */
class TikTokRenderView(private val proxyRenderView: IRenderView) : IRenderView {

    override fun attachToPlayer(player: AbstractPlayer) {
        proxyRenderView.attachToPlayer(player)
    }

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        // A size that is zero or negative is ignored and leaves the scale unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            proxyRenderView.setVideoSize(videoWidth, videoHeight)
            // Example: 720x1280 gives center crop, while 1280x720 and 1080x1080 give the default
            // scale.
            if (videoHeight > videoWidth) {
                proxyRenderView.setScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP)
            } else {
                proxyRenderView.setScaleType(BaseVideoView.SCREEN_SCALE_DEFAULT)
            }
        }
    }

    override fun setVideoRotation(degree: Int) {
        proxyRenderView.setVideoRotation(degree)
    }

    override fun setScaleType(scaleType: Int) {
        // 缩放类型由 setVideoSize 按视频方向决定
    }

    override fun getView(): View = proxyRenderView.view

    override fun doScreenShot(): Bitmap? = proxyRenderView.doScreenShot()

    override fun release() {
        proxyRenderView.release()
    }
}

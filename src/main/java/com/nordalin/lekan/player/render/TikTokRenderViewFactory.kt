/*
 * Gives DKVideoPlayer a texture-based render view wrapped in TikTokRenderView, so players built
 * with it scale by the video's orientation.
 */
package com.nordalin.lekan.player.render

import android.content.Context
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * 抖音式渲染：创建 TikTokRenderView（TextureRenderView 包装）
 */
class TikTokRenderViewFactory : RenderViewFactory() {

    override fun createRenderView(context: Context): IRenderView {
        return TikTokRenderView(TextureRenderView(context))
    }

    companion object {
        /**
         * A static creator, so Java can call TikTokRenderViewFactory.create().
         */
        @JvmStatic
        fun create(): TikTokRenderViewFactory = TikTokRenderViewFactory()
    }
}

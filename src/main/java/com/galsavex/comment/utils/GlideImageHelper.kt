/*
 * Adapts Glide 4 to Matisse's ImageEngine so the picker's grid and preview screens can load media
 * by Uri. Grid cells ask for a square still image of resize pixels, center-cropped. Previews ask
 * for the whole image, or an animated GIF, bounded by resizeX by resizeY, fitted inside the view
 * and loaded at high priority. Each call starts its own Glide request tied to the given context,
 * and the class keeps no state.
 */
package com.galsavex.comment.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse 图片选择器的图片加载引擎（Glide 4）
 * 用法：Matisse.from(activity).choose(...).imageEngine(GlideImageHelper())
 */
class GlideImageHelper : ImageEngine {

    /**
     * 列表缩略图（静态）
     */
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // asBitmap makes Glide decode a still image. override(resize, resize) sets a square
        // target: resize 240 asks for 240x240, and centerCrop fills it, cutting off the longer
        // side.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    /**
     * GIF 的列表缩略图：只显示第一帧
     */
    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // This is the same request as loadThumbnail. Because of asBitmap, an animated file is
        // decoded as one still frame.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    /**
     * 预览大图
     */
    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // With no asBitmap or asGif, Glide picks the decoder from the data. fitCenter keeps the
        // whole picture inside the resizeX by resizeY box and never crops it.
        Glide.with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(imageView)
    }

    /**
     * 预览 GIF 动图
     */
    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // asGif asks for an animated GIF drawable, so the preview plays the animation.
        Glide.with(context)
            .asGif()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(imageView)
    }

    /**
     * Returning true tells Matisse that GIF previews may be sent to loadGifImage.
     */
    override fun supportAnimatedGif(): Boolean = true
}

/*
 * Builds share requests for the WeChat open SDK through an api created with the app id. Both share
 * methods check for the installed app on the calling thread first. They then load any image with
 * Glide on a new background thread and post back to the main looper, where the WXMediaMessage is
 * built and sent. Every failure goes through fail, which prefers the listener and otherwise shows
 * a toast. setListener and register return the instance so they can be chained.
 */
package com.nordalin.lekan.wechatshare

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.nordalin.lekan.comon.utils.Constant
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread

/**
 * 微信分享: 图片 / 网页, scene 0 = 好友会话, 1 = 朋友圈.
 * 发送失败（如未安装微信）交给 [OnResponseListener.onFail].
 */
class WXShare(private val context: Context) {

    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, Constant.WECHAT_APPID, true)
    /**
     * While no listener is set, fail falls back to a short toast.
     */
    private var listener: OnResponseListener? = null
    /**
     * Lets results from the background loading threads return to the main thread before messages
     * are built and sent.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        /** 微信要求缩略图不超过 32K */
        private const val THUMB_SIZE = 150
        // THUMB_SIZE is the side, in pixels, of the square thumbnail; THUMB_MAX_BYTES is the size
        // that thumb lowers JPEG quality to reach.
        private const val THUMB_MAX_BYTES = 32 * 1024
    }

    fun setListener(listener: OnResponseListener): WXShare {
        this.listener = listener
        return this
    }

    /**
     * 注册到微信
     */
    fun register(): WXShare {
        api.registerApp(Constant.WECHAT_APPID)
        return this
    }

    /**
     * 分享网络图片
     */
    fun shareImg(imgUrl: String, title: String, desc: String, url: String, scene: Int) {
        if (!checkInstalled()) return
        // An empty imgUrl falls back to loading url itself as the image.
        val imagePath = if (imgUrl.isNotEmpty()) imgUrl else url
        thread {
            val bitmap = loadBitmap(imagePath)
            mainHandler.post {
                // A failed load reports through fail and sends nothing.
                if (bitmap == null) {
                    fail("图片加载失败")
                    return@post
                }
                val message = WXMediaMessage(WXImageObject(bitmap)).apply {
                    this.title = title
                    this.description = desc
                    this.thumbData = thumb(bitmap)
                }
                send(message, "img", scene)
            }
        }
    }

    /**
     * 分享网页链接, iconUrl 作为缩略图
     */
    fun shareUrlToWx(url: String, title: String, desc: String, iconUrl: String, scene: Int) {
        if (!checkInstalled()) return
        thread {
            // A missing or failed icon does not stop the share; the page is sent without
            // thumbData.
            val icon = if (iconUrl.isNotEmpty()) loadBitmap(iconUrl) else null
            mainHandler.post {
                val message = WXMediaMessage(WXWebpageObject(url)).apply {
                    this.title = title
                    this.description = desc
                    if (icon != null) this.thumbData = thumb(icon)
                }
                send(message, "webpage", scene)
            }
        }
    }

    private fun checkInstalled(): Boolean {
        if (!api.isWXAppInstalled) {
            fail("您还未安装微信客户端")
            return false
        }
        return true
    }

    private fun send(message: WXMediaMessage, type: String, scene: Int) {
        val req = SendMessageToWX.Req().apply {
            // The transaction is the type followed by the current millisecond count, e.g.
            // "webpage" plus that number.
            transaction = type + System.currentTimeMillis()
            this.message = message
            // Only the exact timeline constant selects the timeline; any other value, such as 0 or
            // 7, goes to the session scene.
            this.scene = if (scene == SendMessageToWX.Req.WXSceneTimeline) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
        }
        if (!api.sendReq(req)) {
            fail("分享失败")
        }
    }

    private fun fail(message: String) {
        val l = listener
        if (l != null) l.onFail(message) else ToastUtils.showShort(message)
    }

    /**
     * 子线程中调用
     */
    private fun loadBitmap(url: String): Bitmap? {
        return try {
            // submit().get() blocks until Glide finishes, so this must run off the main thread;
            // any exception gives null.
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun thumb(bitmap: Bitmap): ByteArray {
        // The thumbnail is always stretched to 150x150, whatever the aspect ratio of the source.
        val scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        var quality = 90
        var bytes: ByteArray
        // Tries qualities 90, 80 and so on down to 20, stopping at the first result within the
        // limit; after the attempt at 20 the loop ends and returns those bytes whatever their
        // size.
        do {
            val out = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > THUMB_MAX_BYTES && quality > 10)
        return bytes
    }
}

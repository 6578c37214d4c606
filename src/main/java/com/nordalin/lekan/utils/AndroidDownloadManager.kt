/*
 * Downloads one URL with OkHttp into the app's Download folder and reports to the listener through
 * a main-thread handler. download blocks its thread while it writes the body to a .tmp file, and
 * only replaces the target once the body is fully read. Any error deletes the temp file and
 * reports onFailed. All instances share one lazily built client with a 15 s connect timeout and a
 * 60 s read timeout.
 */
package com.nordalin.lekan.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 文件下载：用 OkHttp 把 url 下载到应用外部存储的 Download 目录，
 * 回调（onPrepare / onSuccess(文件路径) / onFailed）都在主线程执行。
 *
 * AndroidDownloadManager(context, url).setListener(listener).download()
 */
class AndroidDownloadManager(context: Context, private val url: String) {

    /**
     * The application context is kept, so no activity is held for the whole download.
     */
    private val context: Context = context.applicationContext ?: context

    private var listener: AndroidDownloadManagerListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setListener(listener: AndroidDownloadManagerListener?): AndroidDownloadManager {
        this.listener = listener
        return this
    }

    /**
     * 开始下载，在子线程调用（唯一调用处 MoreDialog 已在子线程）
     */
    fun download() {
        // Each callback is posted, so the listener always runs on the main thread even though
        // download runs on a worker.
        mainHandler.post { listener?.onPrepare() }
        val target = File(downloadDir(), fileName())
        val temp = File(target.parentFile, target.name + ".tmp")
        try {
            val request = Request.Builder().url(url).get().build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("下载失败，HTTP ${response.code()}")
                }
                val body = response.body() ?: throw IOException("下载失败，返回内容为空")
                body.byteStream().use { input ->
                    FileOutputStream(temp).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            // A file with the same name is replaced.
            if (target.exists()) target.delete()
            // If the rename fails, the temp file is copied over the target and then removed.
            if (!temp.renameTo(target)) {
                temp.copyTo(target, true)
                temp.delete()
            }
            val path = target.absolutePath
            mainHandler.post { listener?.onSuccess(path) }
        } catch (e: Throwable) {
            temp.delete()
            mainHandler.post { listener?.onFailed(e) }
        }
    }

    /**
     * 下载目录：外部存储的应用私有 Download 目录，不可用时用内部 files/Download
     */
    private fun downloadDir(): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * 文件名取 url 最后一段，没有时按时间生成
     */
    private fun fileName(): String {
        val last = try {
            Uri.parse(url).lastPathSegment
        } catch (e: Exception) {
            null
        }
        // Example: a URL ending in clip:1.mp4 gives clip_1.mp4, because characters not allowed in
        // file names become underscores.
        val name = last?.substringAfterLast('/')?.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        // A URL with no path, or one whose name is blank after cleaning, gets a timestamped .mp4
        // name.
        return if (name.isNullOrBlank()) "video_${System.currentTimeMillis()}.mp4" else name
    }

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }
    }
}

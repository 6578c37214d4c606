/*
 * Copies a downloaded video into the shared gallery under Movies/LeKan on a new background thread.
 * On Android 10 and above it writes through MediaStore. On older versions it copies into the
 * public Movies folder and asks the media scanner to index the file. A missing file or a failure
 * is only logged.
 */
package com.nordalin.lekan.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileInputStream
import kotlin.concurrent.thread

/**
 * 文件工具
 */
object FileUtils {

    private const val TAG = "FileUtils"

    private const val ALBUM_DIR = "LeKan"

    /**
     * 把已下载的视频保存到系统相册（Movies/LeKan），在子线程复制
     */
    fun saveVideo(context: Context, file: File) {
        // A missing file is logged and no thread is started.
        if (!file.exists()) {
            Log.e(TAG, "saveVideo: 文件不存在 ${file.absolutePath}")
            return
        }
        // The application context is passed to the thread, so the caller's context is not held.
        val appContext = context.applicationContext ?: context
        thread(name = "FileUtils-saveVideo") {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    insertToMediaStore(appContext, file)
                } else {
                    copyToPublicDir(appContext, file)
                }
            } catch (e: Exception) {
                Log.e(TAG, "saveVideo failed", e)
            }
        }
    }

    /**
     * Android 10 及以上：通过 MediaStore 写入
     */
    private fun insertToMediaStore(context: Context, file: File) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + ALBUM_DIR)
            // IS_PENDING 1 hides the entry from other apps until the bytes are written; the value
            // is reset to 0 at the end.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        // If the insert returns null, nothing is written.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { output ->
            FileInputStream(file).use { input -> input.copyTo(output) }
        }
        // Only IS_PENDING is sent in the update, so the other columns are left as inserted.
        values.clear()
        values.put(MediaStore.Video.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    }

    /**
     * Android 10 以下：复制到公共 Movies 目录并通知媒体库扫描
     */
    @Suppress("DEPRECATION")
    private fun copyToPublicDir(context: Context, file: File) {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), ALBUM_DIR)
        if (!dir.exists()) dir.mkdirs()
        val target = File(dir, file.name)
        // An existing gallery file with the same name is overwritten.
        file.copyTo(target, true)
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf("video/mp4"), null)
    }
}

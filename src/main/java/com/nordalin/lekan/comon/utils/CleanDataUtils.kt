/*
 * Measures and empties the app's internal cache directory. It does the same for the external cache
 * directory, but only when external storage is mounted. getFolderSize adds up file lengths
 * recursively, and getFormatSize turns the byte total into a one-decimal KB, MB, GB or TB string.
 * deleteDir removes everything below a directory but leaves the directory itself in place.
 */
package com.nordalin.lekan.comon.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存清理：内部缓存目录 + 外部缓存目录
 */
object CleanDataUtils {

    /**
     * 缓存总大小，格式如 "0K"、"12.3KB"、"1.2MB"
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir may be null, and getFolderSize counts null as zero bytes.
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除全部缓存（保留目录本身）
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    private fun deleteDir(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        if (dir.isDirectory) {
            // When listFiles returns null, for example on an unreadable directory, no children are
            // visited.
            dir.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    deleteDir(child)
                    // The child is emptied first, because File.delete removes a directory only
                    // when it is empty.
                    child.delete()
                } else {
                    child.delete()
                }
            }
            return true
        }
        // When given a plain file rather than a directory, it deletes that file.
        return dir.delete()
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        var size = 0L
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    /**
     * 格式化大小
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        // Anything under 1024 bytes shows "0K". For example, 1536 bytes is 1.5 KB and prints
        // "1.5KB", and 5,242,880 bytes prints "5.0MB".
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte).setScale(1, RoundingMode.HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte).setScale(1, RoundingMode.HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return BigDecimal(gigaByte).setScale(1, RoundingMode.HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(teraBytes).setScale(1, RoundingMode.HALF_UP).toPlainString() + "TB"
    }
}

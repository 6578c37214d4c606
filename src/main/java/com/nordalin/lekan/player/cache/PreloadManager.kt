/*
 * Keeps one download task per video URL, so list items near the playing one are fetched into the
 * cache before they are played. Tasks are added and removed as items bind and leave. While a
 * scroll is in progress, tasks ahead in the scroll direction are paused and new ones stay idle
 * until resumePreload. Setting isRunning from false to true hands a task to one background thread,
 * so downloads run one at a time. A download becomes the MD5-named file that getPlayUrl looks for
 * only after it has been read completely.
 */
package com.nordalin.lekan.player.cache

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashMap
import java.util.concurrent.Executors

/**
 * 视频预加载任务管理（列表滑动时用）
 *
 * 把列表中当前项附近的视频下载到应用缓存目录，播放时优先用下载完整的文件：
 * - addPreloadTask：列表项绑定时登记并开始下载
 * - removePreloadTask：列表项移出窗口时停止并移除
 * - pausePreload：滑动中暂停滑动方向上当前项之后的任务
 * - resumePreload：停止滑动后恢复滑动方向上当前项之后的任务
 * - getPlayUrl：视频已完整下载时返回缓存文件，否则返回原地址
 *
 * 下载在一个后台线程上依次执行，先写临时文件，读完整后才改名为缓存文件。
 */
class PreloadManager private constructor(context: Context) {

    /**
     * 预加载任务
     */
    private inner class PreloadTask(val url: String, var position: Int) : Runnable {
        /** 是否允许执行（滑动中被暂停、被移除时为 false，下载中途也会停下）；由 false 变 true 时交给下载线程 */
        @Volatile
        var isRunning: Boolean = false
            set(value) {
                // Only a false-to-true change submits the task, so setting true again on a waiting
                // or running task does not queue it again.
                val start = value && !field
                field = value
                if (start) mExecutor.execute(this)
            }

        override fun run() {
            val file = cacheFile(url)
            // A task that was paused or removed before its turn, or whose video is already cached,
            // returns without downloading.
            if (!isRunning || file.exists()) return
            // getPlayUrl only checks whether the file exists, so partial data is kept under a
            // separate temp name.
            val temp = File(mCacheDir, file.name + ".tmp")
            try {
                mCacheDir.mkdirs()
                var count = 0
                (URL(url).openConnection() as HttpURLConnection).inputStream.use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        // isRunning is checked after every 8 KB read, so pausing or removing a
                        // task stops it mid-download with count still at or above zero.
                        while (isRunning) {
                            count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                        }
                    }
                }
                // 读到结尾才算完整；中途停下的不留下
                if (count < 0) temp.renameTo(file)
            } catch (e: IOException) {
                // 下载失败时播放仍用原地址
            } finally {
                // After a successful rename there is nothing left to delete; otherwise the partial
                // data is dropped and a resumed task starts over.
                temp.delete()
            }
        }
    }

    /** 缓存目录（清除缓存会删掉它，下载前重新创建） */
    private val mCacheDir = File(context.applicationContext.cacheDir, "video")

    /** 下载线程 */
    private val mExecutor = Executors.newSingleThreadExecutor()

    /** url -> 任务 */
    private val mPreloadTasks = LinkedHashMap<String, PreloadTask>()

    /** 是否处于可预加载状态（列表停止滑动） */
    private var mIsStartPreload = true

    /**
     * 登记预加载任务
     *
     * @param url      视频地址
     * @param position 在列表中的位置
     */
    @Synchronized
    fun addPreloadTask(url: String?, position: Int) {
        if (url.isNullOrEmpty()) return
        // A URL that is already registered reuses its task and only takes the newest position.
        val task = mPreloadTasks[url] ?: PreloadTask(url, position).also { mPreloadTasks[url] = it }
        task.position = position
        // During a scroll the task is registered but idle; resumePreload later starts it if it
        // lies ahead.
        task.isRunning = mIsStartPreload
    }

    /**
     * 移除预加载任务
     */
    @Synchronized
    fun removePreloadTask(url: String?) {
        if (url.isNullOrEmpty()) return
        // A queued run of the removed task then returns early, and a running download leaves its
        // read loop.
        mPreloadTasks.remove(url)?.isRunning = false
    }

    /**
     * 滑动中：暂停滑动方向上位于当前位置之后的任务
     *
     * @param position        当前播放的位置
     * @param isReverseScroll 是否向上（反向）滑动
     */
    @Synchronized
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        // Cleared first, so tasks added during the scroll don't start.
        mIsStartPreload = false
        for (task in mPreloadTasks.values) {
            if (isAhead(task.position, position, isReverseScroll)) {
                task.isRunning = false
            }
        }
    }

    /**
     * 滑动停止：恢复滑动方向上位于当前位置之后的任务
     *
     * @param position        当前播放的位置
     * @param isReverseScroll 是否向上（反向）滑动
     */
    @Synchronized
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        mIsStartPreload = true
        for (task in mPreloadTasks.values) {
            if (isAhead(task.position, position, isReverseScroll)) {
                task.isRunning = true
            }
        }
    }

    /**
     * 播放地址：已完整下载时用缓存文件，否则用原地址
     */
    fun getPlayUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val file = cacheFile(url)
        return if (file.exists()) Uri.fromFile(file).toString() else url
    }

    /**
     * 视频地址对应的缓存文件（按地址的 MD5 命名）
     */
    private fun cacheFile(url: String): File {
        // The same URL always maps to the same file, so run and getPlayUrl agree on it.
        return File(mCacheDir, EncryptUtils.encryptMD5ToString(url))
    }

    /**
     * 任务位置是否在滑动方向上、当前位置之后
     */
    private fun isAhead(taskPosition: Int, position: Int, isReverseScroll: Boolean): Boolean {
        // Example: with position 5, a forward scroll treats 6 and 7 as ahead; a reverse scroll
        // treats 3 and 4 as ahead.
        return if (isReverseScroll) taskPosition < position else taskPosition > position
    }

    companion object {
        @Volatile
        private var sPreloadManager: PreloadManager? = null

        /**
         * 全局单例（缓存目录取自应用的 context）
         */
        @JvmStatic
        fun getInstance(context: Context): PreloadManager {
            // Double-checked locking creates a single instance; the context passed on later calls
            // is ignored.
            return sPreloadManager ?: synchronized(PreloadManager::class.java) {
                sPreloadManager ?: PreloadManager(context).also { sPreloadManager = it }
            }
        }
    }
}

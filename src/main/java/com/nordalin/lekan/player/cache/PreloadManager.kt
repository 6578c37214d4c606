package com.nordalin.lekan.player.cache

import android.content.Context
import java.util.LinkedHashMap

/**
 * 视频预加载任务管理（列表滑动时用）
 *
 * 记录列表中每个视频地址对应的位置和状态：
 * - addPreloadTask：列表项绑定时登记
 * - removePreloadTask：列表项移出窗口时移除
 * - pausePreload：滑动中暂停滑动方向上当前项之后的任务
 * - resumePreload：停止滑动后恢复滑动方向上当前项之后的任务
 *
 * 注意：项目中没有视频缓存库（原来的边下边播代理没有提供），所以这里只做任务登记，
 * 不真正下载视频；getPlayUrl 直接返回原地址，由播放内核自己从网络读取。
 */
class PreloadManager private constructor() {

    /**
     * 预加载任务
     */
    class PreloadTask(val url: String, var position: Int) {
        /** 是否允许执行（滑动中被暂停时为 false） */
        var isRunning: Boolean = false
    }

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
        val task = mPreloadTasks[url] ?: PreloadTask(url, position).also { mPreloadTasks[url] = it }
        task.position = position
        task.isRunning = mIsStartPreload
    }

    /**
     * 移除预加载任务
     */
    @Synchronized
    fun removePreloadTask(url: String?) {
        if (url.isNullOrEmpty()) return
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
     * 播放地址：没有缓存代理，直接返回原地址
     */
    fun getPlayUrl(url: String?): String {
        return url ?: ""
    }

    /**
     * 任务位置是否在滑动方向上、当前位置之后
     */
    private fun isAhead(taskPosition: Int, position: Int, isReverseScroll: Boolean): Boolean {
        return if (isReverseScroll) taskPosition < position else taskPosition > position
    }

    companion object {
        @Volatile
        private var sPreloadManager: PreloadManager? = null

        /**
         * 全局单例（context 只为调用方式统一，任务登记不需要它）
         */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): PreloadManager {
            return sPreloadManager ?: synchronized(PreloadManager::class.java) {
                sPreloadManager ?: PreloadManager().also { sPreloadManager = it }
            }
        }
    }
}

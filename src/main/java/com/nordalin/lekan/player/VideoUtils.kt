/*
 * Detaches a view from its current parent so it can be added to another one.
 */
package com.nordalin.lekan.player

import android.view.View
import android.view.ViewGroup

/**
 * 播放器相关工具
 */
object VideoUtils {

    /**
     * 把 View 从它的父布局中移除（播放器切换到另一个列表项之前调用，一个 View 只能有一个父布局）
     */
    @JvmStatic
    fun removeViewFromParent(v: View?) {
        if (v == null) return
        val parent = v.parent
        // Only a ViewGroup parent can remove the view; with no parent, nothing happens.
        if (parent is ViewGroup) {
            parent.removeView(v)
        }
    }
}

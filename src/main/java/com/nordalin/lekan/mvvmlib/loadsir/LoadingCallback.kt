/*
 * A LoadSir loading state that shows callback_loading and ignores taps while it is visible.
 */
package com.nordalin.lekan.mvvmlib.loadsir

import android.content.Context
import android.view.View
import com.nordalin.lekan.R
import com.kingja.loadsir.callback.Callback

/**
 * 加载中
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.callback_loading
    }

    /**
     * 加载中不响应点击重试
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        // True consumes the tap, so no reload is started while loading.
        return true
    }
}

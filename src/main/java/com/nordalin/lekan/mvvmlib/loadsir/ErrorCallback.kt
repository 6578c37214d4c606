/*
 * Supplies R.layout.callback_error as the view LoadSir shows for the error state.
 */
package com.nordalin.lekan.mvvmlib.loadsir

import com.nordalin.lekan.R
import com.kingja.loadsir.callback.Callback

/**
 * 请求出错，点击重试（点击后由 LoadSir 回调页面的 onNetLoad）
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.callback_error
    }
}

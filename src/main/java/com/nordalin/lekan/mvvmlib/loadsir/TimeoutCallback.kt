/*
 * A LoadSir network-error state showing callback_timeout; it keeps the default reload handling, so
 * a tap retries.
 */
package com.nordalin.lekan.mvvmlib.loadsir

import com.nordalin.lekan.R
import com.kingja.loadsir.callback.Callback

/**
 * 网络异常 / 超时，点击重试（点击后由 LoadSir 回调页面的 onNetLoad）
 */
class TimeoutCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.callback_timeout
    }
}

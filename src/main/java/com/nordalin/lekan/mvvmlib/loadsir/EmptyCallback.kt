/*
 * Supplies R.layout.callback_empty as the view LoadSir shows for the empty state.
 */
package com.nordalin.lekan.mvvmlib.loadsir

import com.nordalin.lekan.R
import com.kingja.loadsir.callback.Callback

/**
 * 暂无数据，点击重试（点击后由 LoadSir 回调页面的 onNetLoad）
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.callback_empty
    }
}

/*
 * Every constructor passes its context through getFixedContext before BridgeWebView receives it,
 * so the swap happens however the view is inflated or created.
 */
package com.nordalin.lekan.view.web.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * 带 JsBridge 的 WebView, 修复 Android 5.0/5.1 (API 21/22) 上 WebView 在 appcompat 1.1+ 的
 * 资源配置下创建时崩溃 (Resources$NotFoundException) 的问题: 在这两个版本上改用全新配置的 Context.
 */
class LollipopFixedWebView : BridgeWebView {

    constructor(context: Context) : super(getFixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(getFixedContext(context), attrs, defStyleAttr)

    companion object {
        private fun getFixedContext(context: Context): Context {
            // On API levels 21 and 22 it returns a context built from an empty Configuration
            // instead of the caller's own; on every other level the given context is passed
            // through unchanged.
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }
}

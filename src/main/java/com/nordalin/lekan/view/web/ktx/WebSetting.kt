/*
 * A data-binding adapter for the "webSetting" attribute. It sets up a LollipopFixedWebView and
 * sends its events to a WebModel. It turns on JavaScript, DOM and database storage and turns zoom
 * off. It blocks mixed content and cross-origin access from file URLs. It adds a tag to the user
 * agent. The chrome client passes progress and file-chooser requests to the model, and the key
 * listener turns Back into the model's goBack event. With requireAll = false the model can be
 * null, so each call to it goes through a safe call and does nothing when it is missing.
 */
package com.nordalin.lekan.view.web.ktx

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.LogUtils
import com.nordalin.lekan.bean.OpenPhotoBean
import com.nordalin.lekan.view.web.WebModel
import com.nordalin.lekan.view.web.view.LollipopFixedWebView
import com.github.lzyzsd.jsbridge.DefaultHandler

object WebSetting {
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["webSetting"])
    fun webSetting(webView: LollipopFixedWebView, model: WebModel?) {


        val settings = webView.settings
        settings.textZoom = 100//设置文字大小
        settings.builtInZoomControls = false//加载出无缩放控件的webView
        settings.javaScriptEnabled = true//支持JS
        settings.setSupportZoom(false)//设置是否支持Zoom
        settings.saveFormData = false //保存表单数据
        settings.domStorageEnabled = true//是否开启DOM storeage API
        settings.databaseEnabled = true//是否开启database storage API
        //https 页面不加载 http 内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT //是否启用缓存
        settings.allowFileAccess = true
        val userAgentString = settings.userAgentString
        // No separator is added, so "…Safari/537.36" becomes "…Safari/537.36LeKan".
        settings.userAgentString = "$userAgentString" + "LeKan"

        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // Returning true tells WebView that the app handles the chooser, so the stored
                // callback must later get the chosen Uris or null.
                val openPhoto = OpenPhotoBean()
                openPhoto.fileChooserParams = fileChooserParams
                openPhoto.filePathCallback = filePathCallback
                model?.openPhoto?.value = openPhoto
                return true
            }

            // Each update, 100 included, sets visibility to true; this method never sets it back
            // to false.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                model?.progress?.set(newProgress)
                model?.progressVisibility?.set(true)
                super.onProgressChanged(view, newProgress)
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Sends page console output to the debug log with the "webView" tag, then lets the
                // default handling run.
                LogUtils.d("webView", consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }
        }
//        设置默认的 JsBridge 处理器
        webView.setDefaultHandler(DefaultHandler())
//        屏蔽长按事件
        webView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {

                // Returning true consumes the long press, so WebView's own long-press handling
                // does not run.
                return true
            }
        })
//        添加按键监听事件
        webView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down of Back is consumed and raises goBack, so one press fires
                // once. Its key-up and every other key return false and pass on to WebView.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            model?.goBack?.call()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }
}

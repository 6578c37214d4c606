package com.nordalin.lekan.view.web.interfaces

import com.github.lzyzsd.jsbridge.CallBackFunction

/**
 * H5 调用原生的统一回调: handlerName 是注册的方法名, data 是 H5 传来的参数, function 用于回传结果.
 * fun interface, 以便 WebActivity.registerHandlers 传入 lambda.
 */
fun interface JsHandler {
    fun OnHandler(handlerName: String?, data: String?, function: CallBackFunction?)
}

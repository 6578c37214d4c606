/*
 * Holds the app's fixed values: server result codes, the storage key name for a token, the app
 * name, base addresses for requests and web pages, and a query suffix.
 */
package com.nordalin.lekan.comon.utils

/**
 * 常量管理类
 */
object Constant {
    /**
     * 请求出错，非同一个App此错误无效
     **/
    const val FAIL = 500

    /**
     * 登录成功
     */
    const val SUCCESS = 200

    /**
     * 首次登录，需要重新授权
     */
    const val FIRST_LOGIN = 201

    /**
     * 请求成功，但是token在别处登录，自己被踢出 须跳转到登录页面
     */
    const val TOKEN_OUT = -130

    /**
     * token丢失,重新登录
     */
    const val TOKEN_LOST = -110

    /**
     * 微信的appId
     */
    const val WECHAT_APPID = "YOUR_WECHAT_APP_ID"

    /**
     * 常用token
     */
    const val TOKEN = "token"

    /**
     * app名称
     */
    const val APP_NAME = "LeKan"

    /**
     * 请求基地址
     */
    const val BASE_URL = "http://app.sample-host.example/"

    /**
     * 网页常用接口
     */
    const val WEB_URL = "http://h5.sample-host.example/#/"

    /**
     * 网页常用接口
     */
    const val WEB_TEXT_URL = "http://h5.sample-host.example/#/"

    /**
     * Starts with '?', so it can only be appended to an address that has no query string yet.
     */
    const val VIDEO_THUMP = "?vframe/jpg/offset/0.001"
}

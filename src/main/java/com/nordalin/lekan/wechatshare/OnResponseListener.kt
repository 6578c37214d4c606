/*
 * Three outcomes of a share; WXShare itself only ever calls onFail.
 */
package com.nordalin.lekan.wechatshare

/**
 * 微信分享结果回调
 */
interface OnResponseListener {
    fun onSuccess()

    fun onFail(message: String)

    fun onCancel()
}

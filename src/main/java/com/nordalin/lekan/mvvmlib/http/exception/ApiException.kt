/*
 * An exception that carries the server return code, read back through getmErrorCode.
 */
package com.nordalin.lekan.mvvmlib.http.exception

/**
 * 接口异常：mErrorCode 为服务器返回码，message 为服务器返回的 msg
 */
class ApiException(private val mErrorCode: Int, msg: String?) : Exception(msg) {

    fun getmErrorCode(): Int = mErrorCode
}

package com.madreain.libhulk.http.exception

/**
 * 请求成功但没有数据（空结果）：BaseViewModel 收到后显示空布局 / "暂无数据"
 */
class ResultException(msg: String? = "暂无数据") : Exception(msg)

package com.nordalin.lekan.mvvmlib.base

/**
 * 接口返回的外层包装，由 Gson 解析
 * 例：{"code":200,"msg":"成功","result":{...}}
 */
data class BaseResponse<T>(
    override val code: Int = 0,
    override val msg: String = "",
    override val result: T? = null
) : IRes<T>

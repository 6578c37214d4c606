package com.nordalin.lekan.mvvmlib.base

/**
 * 接口统一返回格式：code 返回码，msg 提示信息，result 数据
 */
interface IRes<T> {
    val code: Int
    val msg: String
    val result: T?
}

package com.nordalin.lekan.bean

import org.litepal.crud.LitePalSupport

/**
 * Extends LitePalSupport, so LitePal can store it. Defaulted fields sit before required ones, so
 * callers can skip them only by passing the later arguments by name.
 */
data class UserBean(
    var id: Int,//int数据库ID
    var token: String,//接口凭证
    var mobile: String,//手机号
    var name: String,//名称
    var avatar: String,//头像
    var show_avatar: String = "http://cdn.sample-media.example/default-avatar",//头像URL
    var nick_name: String,//名字
    var birthday: Long,//生日
    var age: Int,//年龄
    var gender: Int = 0,//性别
    var invite_code: String = "LK20201234",//介绍码
    var invite_count: Int,//邀请数量
    var title: String = "Example Studio",//头衔
    var introduction: String,//个人介绍
    var bg_img: String,//背景大图
    var show_bg_img: String,//背景大图地址
    var alipay: String,//支付宝账号
    var alipay_name: String,//支付宝真实姓名
    var wallet: String,//平台币
    var jpush_id: String,//极光推送的设备号
    var videoLikeAmount: Int = 0,
    var AttentionAmount: Int = 0,
    var FansAmount: Int = 0,
    var attention_id: Int,
    var genre: Int
) : LitePalSupport()

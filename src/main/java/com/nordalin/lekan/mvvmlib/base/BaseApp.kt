package com.nordalin.lekan.mvvmlib.base

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.Utils
import org.litepal.LitePal

/**
 * 应用基类：初始化整个应用都要用到、且别处没有初始化的库
 * (LitePal 本地数据库、AndroidUtilCode 工具类、极光推送)。
 * 子类 App 再初始化 LoadSir、日志开关等。
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // 工具类需要 Application，SpHelper / ToastUtils 等第一次使用前必须完成
        Utils.init(this)
        // UserBean 继承 LitePalSupport，保存 / 读取前必须初始化
        LitePal.initialize(this)
        // 登录时上传 JPushInterface.getRegistrationID(this)
        JPushInterface.init(this)
    }
}

/*
 * Sets up app-wide UI and upload infrastructure for the process. The companion's static
 * initializer registers the refresh-header factory, and uploadManager builds a Qiniu UploadManager
 * whose endpoint depends on the system property lekan.upload.url. onCreate then registers the
 * LoadSir page states and ties console logging to the build type.
 */
package com.nordalin.lekan

import com.blankj.utilcode.util.LogUtils
import com.nordalin.lekan.mvvmlib.base.BaseApp
import com.nordalin.lekan.mvvmlib.loadsir.EmptyCallback
import com.nordalin.lekan.mvvmlib.loadsir.ErrorCallback
import com.nordalin.lekan.mvvmlib.loadsir.LoadingCallback
import com.nordalin.lekan.mvvmlib.loadsir.LoginOutCallBack
import com.nordalin.lekan.mvvmlib.loadsir.LottieLoadingCallback
import com.nordalin.lekan.mvvmlib.loadsir.TimeoutCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.qiniu.android.collect.Config
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

class App : BaseApp() {

    companion object {

        /**
         * A companion init block runs when App is first loaded, so the header factory is
         * registered before onCreate and before any refresh layout asks for a header.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                //指定为经典Header
                return@setDefaultRefreshHeaderCreator ClassicsHeader(context)
            }
        }

        /**
         * 创建七牛上传管理器
         * @return UploadManager
         */
        fun uploadManager(): UploadManager {
            // 设置 lekan.upload.url 时上传到该地址（测试与本机启动用），否则用七牛自动选择的区域
            val uploadUrl = System.getProperty("lekan.upload.url")
            // HTTPS is enabled only when no override URL is set.
            val builder = Configuration.Builder()
                .connectTimeout(10) // 链接超时，10秒
                .useHttps(uploadUrl == null) // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时，60秒
            if (uploadUrl != null) {
                Config.isUpload = false // 不向七牛上报上传日志
                builder.zone(FixedZone(arrayOf(uploadUrl.substringAfter("://").trimEnd('/'))))
            }
            val configuration = builder.build()
            // Each call reads the property again and returns a new manager.
            return UploadManager(configuration)
        }

    }

    override fun onCreate() {
        super.onCreate()
        initLoadSir()
        LogUtils.getConfig().setConsoleSwitch(BuildConfig.DEBUG) //设置Log日志开关，要根据编译环境自己设置
    }

    private fun initLoadSir() {//初始化加载页面管理类
        // The LoadSir setup is global: only the callbacks added here can be shown later, and
        // registered views start in the default SuccessCallback, which shows their own content.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(LottieLoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoginOutCallBack())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()

    }

}

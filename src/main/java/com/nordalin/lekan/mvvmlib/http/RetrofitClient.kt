/*
 * Builds one Retrofit instance on first use. It uses the base URL chosen at that moment, an OkHttp
 * client with 15-second connect, read and write timeouts, and Gson conversion.
 */
package com.nordalin.lekan.mvvmlib.http

import com.nordalin.lekan.comon.utils.Constant
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 单例
 *
 * 返回码不在这里处理（不转成异常）：200 / 201 / 其它都交给 BaseViewModel.executeResponse。
 * 请求地址默认 Constant.BASE_URL，可用系统属性 "lekan.base.url" 替换（测试、本地服务）。
 */
object RetrofitClient {

    private const val BASE_URL_PROPERTY = "lekan.base.url"

    private const val TIME_OUT = 15L

    /**
     * Recomputed on every read, but only read inside the lazy instance, so changing the property
     * after first use has no effect. A value without a trailing slash gets one appended.
     */
    private val baseUrl: String
        get() {
            val url = System.getProperty(BASE_URL_PROPERTY)
            if (url.isNullOrBlank()) return Constant.BASE_URL
            // Retrofit 要求 baseUrl 以 / 结尾
            return if (url.endsWith("/")) url else "$url/"
        }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}

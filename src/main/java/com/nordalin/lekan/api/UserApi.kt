/*
 * Declares Retrofit endpoints for the account: upload token, profile, logout, publishing, profile
 * edits, background image, verification codes, login and system info. All of them except
 * systemInfo send the session token, and each result is wrapped in BaseResponse.
 */
package com.nordalin.lekan.api

import com.nordalin.lekan.bean.SystemInfoBean
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.mvvmlib.base.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    //获取七牛token
    @GET("mobile/qi_niu_token")
    suspend fun getQnToken(@Query("token") token: String): BaseResponse<String>

    //获取当前用户信息
    @POST("mobile/personal_info")
    @FormUrlEncoded
    suspend fun getUserInfo(@Field("token") token: String): BaseResponse<UserBean>

    //退出登录
    @POST("mobile/logout")
    @FormUrlEncoded
    suspend fun logout(@Field("token") token: String): BaseResponse<Any>

    //发布作品 key {"token":"xxxxxx","user_id":"xxxxxx","title":"xxxxxx", "video_url":"xxxxxx","img_url":"xxxxxx", "location":"xxxxxx","genre":"xxxxxx","timestamp":"xxxxxx","msg_digest ":"xxxxxx"}
    @FormUrlEncoded
    @POST("mobile/publishVideo")
    suspend fun publishUserVideo(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<String>

    //修改资料
    @POST("mobile/edit_info")
    @FormUrlEncoded
    suspend fun editInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<String>

    /**
     * token	  string	  用户登陆令牌
     * bg_img		string  背景图片
     */
    @POST("mobile/replaceBgImg")
    @FormUrlEncoded
    suspend fun replaceBgImg(
        @Field("token") token: String,
        @Field("bg_img") bg_img: String,
    ): BaseResponse<Any>

    /**
     * mobile	  string	  手机号
     * type		int  1注册  2密码登录  3验证码登录  4修改手机
     */
    @POST("mobile/send_verify")
    @FormUrlEncoded
    suspend fun sendVerify(
        @Field("mobile") mobile: String,
        @Field("type") type: Int,
    ): BaseResponse<Any>

    /**
     * mobile 手机号
     * captcha 验证码
     * jpush_id
     */
    @POST("mobile/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Field("jpush_id") jpush_id: String,
    ): BaseResponse<UserBean>

    /**
     * This is the only call that needs no token and sends no fields.
     */
    @GET("mobile/systemInfo")
    suspend fun systemInfo(): BaseResponse<SystemInfoBean>

}

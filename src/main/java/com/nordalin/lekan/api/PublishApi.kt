/*
 * Declares the Qiniu upload-token request and the video publish call.
 */
package com.nordalin.lekan.api

import com.nordalin.lekan.mvvmlib.base.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * publishUserVideo sends each map entry as one form field. Retrofit rejects null keys and null
 * values.
 */
interface PublishApi {
    //获取七牛token
    @GET("mobile/qi_niu_token")
    suspend fun getQnToken(@Query("token") token: String): BaseResponse<String>


    //发布作品 key {"token":"xxxxxx","user_id":"xxxxxx","title":"xxxxxx", "video_url":"xxxxxx","img_url":"xxxxxx", "location":"xxxxxx","genre":"xxxxxx","timestamp":"xxxxxx","msg_digest ":"xxxxxx"}
    @FormUrlEncoded
    @POST("mobile/publishVideo")
    suspend fun publishUserVideo(@FieldMap map: Map<String, String>): BaseResponse<String>

}

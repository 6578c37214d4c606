/*
 * Declares Retrofit endpoints for the message area: unread counts, user search, follow toggling,
 * and the paged fan, like, comment and followed-user lists. Each call is a form-encoded POST that
 * sends the session token. Paged calls take start and count, and every result is wrapped in
 * BaseResponse.
 */
package com.nordalin.lekan.api

import com.nordalin.lekan.bean.AttentionBean
import com.nordalin.lekan.bean.CommentListBean
import com.nordalin.lekan.bean.FansBean
import com.nordalin.lekan.bean.GiveLikeBean
import com.nordalin.lekan.bean.MessageBean
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.mvvmlib.base.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * In searchUser, the Kotlin parameter search is sent under the form field name "name".
 * attentionUser matches the HomeApi endpoint, with type 1 to follow and 0 to unfollow.
 */
interface MessageApi {
    //获取消息信息
    @POST("mobile/newsAmount")
    @FormUrlEncoded
    suspend fun message(@Field("token") token: String): BaseResponse<MessageBean>

    //搜索用户接口 根据用户名搜索用户接口 输入为用户可能的姓名 返回可能的全部用户列表
    @POST("mobile/searchUser")
    @FormUrlEncoded
    suspend fun searchUser(
        @Field("token") token: String,
        @Field("name") search: String,
        @Field("start") start: Int,
        @Field("count") count: Int,
    ): BaseResponse<ArrayList<UserBean>>

    //用户关注/取消关注 type 为1关注 0取消关注
    @POST("mobile/attentionUser")
    @FormUrlEncoded
    suspend fun attentionUser(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("type") type: Int,
    ): BaseResponse<String>


    //我的粉丝列表
    @POST("mobile/attentionNews")
    @FormUrlEncoded
    suspend fun myFansList(
        @Field("token") token: String,
        @Field("start") start: Int,
        @Field("count") count: Int,
    ): BaseResponse<ArrayList<FansBean>>

    //获取点赞消息
    @POST("mobile/likeNews")
    @FormUrlEncoded
    suspend fun giveLike(
        @Field("token") token: String,
        @Field("start") start: Int,
        @Field("count") count: Int,
    ): BaseResponse<ArrayList<GiveLikeBean>>

    //获取评论列表
    @POST("mobile/commentNews")
    @FormUrlEncoded
    suspend fun commentNews(
        @Field("token") token: String,
        @Field("start") start: Int,
        @Field("count") count: Int,
    ): BaseResponse<ArrayList<CommentListBean>>

    //我的关注列表
    @POST("mobile/myAttentionList")
    @FormUrlEncoded
    suspend fun attentionList(
        @Field("token") token: String,
        @Field("start") start: Int,
        @Field("count") count: Int,
    ): BaseResponse<ArrayList<AttentionBean>>


}

/*
 * Declares Retrofit suspend endpoints for the video feed, single videos, comments and replies, and
 * the like and follow actions. Every call is a form-encoded POST that carries the session token
 * and gets its result wrapped in BaseResponse. Paged lists take start and count. The like and
 * follow toggles use a type field where 1 sets and 0 undoes. Comment lists and new comments come
 * back as FirstNode tree nodes, and a new reply comes back as Child.
 */
package com.nordalin.lekan.api

import com.nordalin.lekan.bean.Child
import com.nordalin.lekan.bean.ReplyBean
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.mvvmlib.base.BaseResponse
import com.nordalin.lekan.view.home.comment.node.FirstNode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. Because each method is suspend, it must be called
 * from a coroutine, and a non-2xx HTTP status is thrown as an exception instead of being returned.
 * commentList shows nested replies only when comment_id or replay_id is nonzero, and replyList
 * does the same with replay_id. For getOtherVideo, genre 1 selects public videos and 2 selects
 * private ones. attentionUser here has the same path and fields as the one in MessageApi.
 */
interface HomeApi {

    /**
     * @Description: 视频列表接口 (包括视频标题、封面、内容、点赞数、评论数)
     */
    @POST("mobile/videoList")
    @FormUrlEncoded
    suspend fun videoList(
        @Field("start") start: Int, //开始位置
        @Field("count") count: Int, //加载数量
        @Field("token") token: String
    ): BaseResponse<ArrayList<VideoBean>>

    /**
     * @Description:某一视频信息及评论接口(包括视频、标题、封面、内容、点赞数、评论数)
     */
    @POST("mobile/videoInfo")
    @FormUrlEncoded
    suspend fun getVideoInfo(
        @Field("token") token: String,
        @Field("id") id: Int,
    ): BaseResponse<VideoBean>

    /**
     * @Description:特定用户关注的视频列表接口
     */
    @POST("mobile/attentionVideoList")
    @FormUrlEncoded
    suspend fun getFollowVideo(
        @Field("token") token: String,
        @Field("start") start: Int,
        @Field("count") count: Int
    ): BaseResponse<ArrayList<VideoBean>>

    //访客接口
    @POST("mobile/videoBrowser")
    @FormUrlEncoded
    suspend fun videoBrowser(
        @Field("token") token: String,
        @Field("id") id: Int,
    ): BaseResponse<String>

    //删除视频接口
    @POST("mobile/removeVideo")
    @FormUrlEncoded
    suspend fun removeVideo(
        @Field("token") token: String,
        @Field("id") id: Int,
    ): BaseResponse<String>

    //其他用户视频列表 genre 2私密 1公开
    @POST("mobile/otherVideoList")
    @FormUrlEncoded
    suspend fun getOtherVideo(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("start") start: Int,
        @Field("count") count: Int,
        @Field("genre") genre: Int,
    ): BaseResponse<ArrayList<VideoBean>>

    //我的视频列表
    @POST("mobile/myVideoList")
    @FormUrlEncoded
    suspend fun getMyVideo(
        @Field("token") token: String,
        @Field("start") start: Int,
        @Field("count") count: Int,
        @Field("genre") genre: Int,
    ): BaseResponse<ArrayList<VideoBean>>

    //视频点赞/取消点赞 type 为1点赞 0取消点赞
    @POST("mobile/likeVideo")
    @FormUrlEncoded
    suspend fun likeVideo(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("type") type: Int,
    ): BaseResponse<String>

    //用户关注/取消关注 type 为1关注 0取消关注
    @POST("mobile/attentionUser")
    @FormUrlEncoded
    suspend fun attentionUser(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("type") type: Int,
    ): BaseResponse<String>

    //获取视频评论列表
    @POST("mobile/comment_list")
    @FormUrlEncoded
    suspend fun commentList(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("start") start: Int,
        @Field("count") count: Int,
        @Field("comment_id") comment_id: Int,//显示楼中楼 为0不显示
        @Field("replay_id") replay_id: Int,//显示楼中楼指定回复 为0不显示
    ): BaseResponse<ArrayList<FirstNode>>

    //评论视频
    @POST("mobile/comment_video")
    @FormUrlEncoded
    suspend fun commentVideo(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("content") content: String,
    ): BaseResponse<FirstNode>

    //评论点赞
    @POST("mobile/commentLike")
    @FormUrlEncoded
    suspend fun commentLike(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("type") type: Int,
    ): BaseResponse<String>

    //获取用户信息
    @POST("mobile/otherInfo")
    @FormUrlEncoded
    suspend fun getOtherInfo(
        @Field("token") token: String,
        @Field("id") id: Int,
    ): BaseResponse<UserBean>


    //获取评论回复列表
    @POST("mobile/reply_list")
    @FormUrlEncoded
    suspend fun replyList(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("start") start: Int,
        @Field("count") count: Int,
        @Field("replay_id") replay_id: Int,//显示楼中楼 为0不显示
    ): BaseResponse<ReplyBean>


    //回复评论
    @POST("mobile/reply_video")
    @FormUrlEncoded
    suspend fun replyVideo(
        @Field("token") token: String,
        @Field("reply_id") reply_id: Int,
        @Field("content") content: String,
        @Field("comment_id") comment_id: Int,
    ): BaseResponse<Child>

    //回复点赞
    @POST("mobile/replyLike")
    @FormUrlEncoded
    suspend fun replyLike(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("type") type: Int,
    ): BaseResponse<String>

}

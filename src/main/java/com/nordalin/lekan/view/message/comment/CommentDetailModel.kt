/*
 * Loads a video's detail, its top-level comments and their replies, and sends new comments,
 * replies, likes and follows, each through BaseViewModel's launchOnlyResult with the current
 * SpHelper.userToken. Results are published to MutableLiveData fields that the screen observes, so
 * the model keeps no list state of its own. newsInfo must be assigned before a detail request
 * returns, because the success block wraps it with the response into data. The like handler then
 * edits that same data value in place, so it needs a detail request to have succeeded first.
 */
package com.nordalin.lekan.view.message.comment

import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.bean.CommentDetailBean
import com.nordalin.lekan.bean.NewsInfo
import com.nordalin.lekan.bean.ReplyBean
import com.nordalin.lekan.bean.ReplyCommentBean
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.event.LikeVideoEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.nordalin.lekan.view.home.comment.node.FirstNode

class CommentDetailModel : BaseViewModel<HomeApi>() {
    var data = MutableLiveData<CommentDetailBean>()

    //顶级评论节点
    var firstNodes = MutableLiveData<ArrayList<FirstNode>>()
    var replyBean = MutableLiveData<ReplyBean>()
    var firstNode = MutableLiveData<FirstNode>()
    var replyCommentBean = MutableLiveData<ReplyCommentBean>()

    //评论数量
    var commentCountStr = MutableLiveData<String>()

    /**
     * Declared lateinit, so reading it in a detail callback before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsInfo: NewsInfo

    fun commentDetail(id: Int) {
        launchOnlyResult({ apiService.getVideoInfo(SpHelper.userToken, id) }, {
            data.value = CommentDetailBean(newsInfo, it)
        }, type = 12)
    }

    /**
     * Calls the same endpoint as commentDetail and publishes to data in the same way.
     */
    fun likeDetail(id: Int) {
        launchOnlyResult({ apiService.getVideoInfo(SpHelper.userToken, id) }, {
            data.value = CommentDetailBean(newsInfo, it)
        }, type = 12)
    }

    var isRequest = false

    //点赞
    fun loveState(isLiked: Boolean, id: Int, view: TextView) {
        // Ignores taps while a like request is in flight; the flag is cleared when the request
        // completes, whether it succeeded or failed.
        if (!isRequest) {
            isRequest = true
            // The API gets 1 to like and 2 to unlike, while the posted event and like_id use 1 and
            // 0.
            launchOnlyResult({
                apiService.likeVideo(
                    SpHelper.userToken,
                    id,
                    if (isLiked) 1 else 2
                )
            }, {
                EventBusManager.postEvent(LikeVideoEvent(id, if (isLiked) 1 else 0))
                data.value!!.video_info.like_id = if (isLiked) 1 else 0
                // The cached count moves by one in the direction of the tap. For example, 5
                // becomes 6 on a like and 4 on an unlike, and the TextView then shows the new
                // value.
                data.value!!.video_info.like_count =if (isLiked) data.value!!.video_info.like_count + 1 else data.value!!.video_info.like_count - 1
                view.text = data.value!!.video_info.like_count.toString()
            }, complete = {
                isRequest = false
                viewChange.restore.call()
            }, type = 10)
        }
    }

    fun commentList(
        videoId: Int,
        start: Int,
        count: Int,
        commentId: Int = 0,
        replayId: Int = 0
    ) {
        launchOnlyResult({
            apiService.commentList(
                SpHelper.userToken,
                videoId,
                start,
                count,
                commentId,
                replayId
            )
        }, {
            // Replaces the whole list with the page returned for start and count; pages are not
            // appended here.
            firstNodes.value = it
        }, type = 10)
    }

    fun replyList(parentId: Int, parentPosition: Int, start: Int, count: Int, replayId: Int = 0) {
        launchOnlyResult({
            apiService.replyList(
                SpHelper.userToken,
                parentId,
                start,
                count,
                replayId
            )
        }, {
            // The response is stamped with the caller's parentPosition so the observer knows which
            // top-level node the replies belong to.
            it.parentPosition = parentPosition
            replyBean.value = it
        }, type = 10)
    }

    fun commentVideo(videoId: Int, content: String) {
        launchOnlyResult({ apiService.commentVideo(SpHelper.userToken, videoId, content) }, {
            firstNode.value = it
        }, type = 11)
    }

    fun replyVideo(replyCommentBean: ReplyCommentBean) {
        launchOnlyResult({
            apiService.replyVideo(
                SpHelper.userToken,
                replyCommentBean.replyId,
                replyCommentBean.content,
                replyCommentBean.commentId
            )
        }, {
            // The caller's own bean is given the server's reply as its child and re-emitted as the
            // same object.
            replyCommentBean.child = it
            this.replyCommentBean.value = replyCommentBean
        }, type = 10)
    }

    fun like(id: Int, type: Int, likeType: Int) {
        // likeType 1 targets a comment and 2 a reply; any other value sends nothing, and neither
        // call has a success handler.
        when (likeType) {
            1 -> launchOnlyResult({ apiService.commentLike(SpHelper.userToken, id, type) })
            2->launchOnlyResult({ apiService.replyLike(SpHelper.userToken, id, type) })
        }
    }

    fun follow(id: Int, type: Int,view:View) {
        launchOnlyResult({
            apiService.attentionUser(
                SpHelper.userToken,
                id,
                type
            )
        }, {
            // On success the follow button is hidden and an AttentionUserEvent carries the id and
            // type to other listeners.
            view.visibility = View.GONE
            ToastUtils.showShort("已关注")
            EventBusManager.postEvent(AttentionUserEvent(id, type))
        }, type = 11)
    }

}

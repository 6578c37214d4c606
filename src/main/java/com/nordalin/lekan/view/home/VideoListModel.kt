/*
 * Backs the video feed and comment screens with one ViewModel: each public method sends one
 * HomeApi request through launchOnlyResult and publishes the result into one of the
 * MutableLiveData fields for the screen to observe. Every request sends the token read from
 * SpHelper at call time. Three feed loaders (main, followed, user works) all write into videoData,
 * so whichever finished last is what observers see. Comment, reply and follow calls hand back
 * either the server result or the caller's own bean with that result attached.
 */
package com.nordalin.lekan.view.home

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.bean.ReplyBean
import com.nordalin.lekan.bean.ReplyCommentBean
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.nordalin.lekan.view.home.comment.node.FirstNode

class VideoListModel : BaseViewModel<HomeApi>() {

    /**
     * Each loaded page replaces the whole list rather than appending to it, so any merging across
     * pages is left to the observer.
     */
    var videoData = MutableLiveData<ArrayList<VideoBean>>()
    var likeSuccess = MutableLiveData<Boolean>()
    var deleteSuccess = MutableLiveData<Int>()
    var firstNodes = MutableLiveData<ArrayList<FirstNode>>()
    var replyBean = MutableLiveData<ReplyBean>()
    var firstNode = MutableLiveData<FirstNode>()
    var commentCountStr = MutableLiveData<String>()
    var replyCommentBean = MutableLiveData<ReplyCommentBean>()
    var videoBean = MutableLiveData<VideoBean>()

    var isRequest = false
    // The list position of the like in flight, which likeSuccess applies to.
    var likePosition = 0

    /**
     * Seeds an empty list so observers and readers of value see a non-null list before the first
     * request returns.
     */
    init {
        videoData.value = arrayListOf()
    }

    fun getVideoList(page: Int, isShowLoading: Boolean) {
        if (isShowLoading) {
            viewChange.showLoadingCallback.call()
        }
        // The value passed as type is 12 when the loading indicator was shown and 10 otherwise,
        // the same pairing used by the other feed loaders.
        launchOnlyResult(block = {
            apiService.videoList(page, 10, if (TextUtils.isEmpty(SpHelper.getUserToken())) "" else SpHelper.getUserToken())
        }, success = {
            videoData.value = it
        }, type = if (isShowLoading) 12 else 10)
    }

    fun loveState(isLiked: Boolean, videoBean: VideoBean, position: Int) {
        // While a like request is in flight, further calls are dropped; the flag is cleared when
        // the request completes, whether it succeeded or failed.
        if (!isRequest) {
            isRequest = true
            likePosition = position
            launchOnlyResult(
                {
                    // The like flag is mapped to a code, with true sent as 1 and false as 2.
                    apiService.likeVideo(
                        SpHelper.getUserToken(),
                        videoBean.id,
                        if (isLiked) 1 else 2
                    )
                },
                {
                    // Observers pair this value with likePosition to update the right row.
                    likeSuccess.value = isLiked
                },
                complete = {
                    isRequest = false
                    viewChange.restore.call()
                },
                type = 10
            )
        }
    }

    /**
     * commentId and replayId default to 0 when the caller does not narrow the list.
     */
    fun commentList(videoId: Int, start: Int, count: Int, commentId: Int = 0, replayId: Int = 0) {
        launchOnlyResult({
            apiService.commentList(SpHelper.getUserToken(), videoId, start, count, commentId, replayId)
        }, {
            firstNodes.value = it
        }, type = 10)
    }

    /**
     * Treats both a null and an empty token as logged out.
     */
    private fun isLogin(): Boolean {
        if (TextUtils.isEmpty(SpHelper.getUserToken())) {
            return false
        }
        return true
    }

   fun replyList(parentId: Int, parentPosition: Int, start: Int, count: Int, replayId: Int = 0) {
        launchOnlyResult({
            apiService.replyList(SpHelper.getUserToken(), parentId, start, count, replayId)
        }, {
            // The parent's list position is stamped onto the result so the observer knows which
            // comment to expand.
            it.parentPosition = parentPosition
            replyBean.value = it
        }, type = 10)
    }

    fun commentVideo(videoId: Int, content: String, videoBean: VideoBean?) {
        // Unlike the other requests, posting a comment is checked locally and stops with a toast
        // before any network call when no token is stored.
        if (!isLogin()) {
            ToastUtils.showShort("请先登录")
            return
        }
        launchOnlyResult({
            apiService.commentVideo(SpHelper.getUserToken(), videoId, content)
        }, {
            firstNode.value = it
            // The text is built from count + 1 before the field is raised, so a count of 4 gives
            // "5条评论" and then the field becomes 5; swapping the two steps would show 6.
            commentCountStr.value = "${videoBean?.comment_count?.plus(1)}条评论"
            videoBean?.run {
                this.comment_count += 1
            }
            // Publishes the same mutated bean, so its raised count is visible both through this
            // LiveData and to anyone holding the object.
            this.videoBean.value = videoBean

        }, type = 11)
    }

    fun replyVideo(replyCommentBean: ReplyCommentBean) {
        launchOnlyResult({
            apiService.replyVideo(SpHelper.getUserToken(), replyCommentBean.replyId, replyCommentBean.content, replyCommentBean.commentId)
        }, {
            // The caller's request bean doubles as the result carrier, with the server's reply
            // attached as its child.
            replyCommentBean.child = it
            this.replyCommentBean.value = replyCommentBean
        }, type = 10)
    }

    fun like(id: Int, type: Int, likeType: Int) {
        // likeType 1 likes a comment and 2 likes a reply; any other value sends nothing, and no
        // success handler is given.
        when(likeType) {
            1 -> {
                launchOnlyResult({
                    apiService.commentLike(SpHelper.getUserToken(), id, type)
                })
            }
            2 -> {
                launchOnlyResult({
                    apiService.replyLike(SpHelper.getUserToken(), id, type)
                })
            }
        }
    }

    fun follow(id: Int, type: Int, view: View?) {
        launchOnlyResult({
            apiService.attentionUser(SpHelper.getUserToken(), id, type)
        }, {
            // The follow button may be null; when present it is hidden after success, and the
            // event lets other screens update their follow state.
            view?.run {
                this.visibility = View.GONE
            }
            EventBusManager.postEvent(AttentionUserEvent(id, type))
            ToastUtils.showShort("已关注")
        }, type = 11)
    }

    fun getFollowList(start: Int, isShowLoading: Boolean) {
        if (isShowLoading) viewChange.showLoadingCallback.call()
        launchOnlyResult({
            // Followed feed pages hold 9 items, against 10 in getVideoList, and failures surface
            // as a toast of the error message.
            apiService.getFollowVideo(SpHelper.getUserToken(), start, 9)
        },{
            videoData.value = it
        },{
           ToastUtils.showShort(it.message)
        }, type = if (isShowLoading) 12 else 10)

    }

    fun getWorkVideoList(isShowLoading: Boolean, id: Int, start: Int, type: Int) {
        if (isShowLoading) {
            viewChange.showLoadingCallback.call()
        }
        launchOnlyResult({
            // Shares videoData with the other feeds, so loading a user's works overwrites the list
            // they hold.
            apiService.getOtherVideo(SpHelper.getUserToken(), id, start, 9, type)
        },{
            videoData.value = it
        },{
            ToastUtils.showShort(it.message)
        }, type = if (isShowLoading) 12 else 10)

    }

    fun deleteWorkVideo(id: Int, position: Int) {
        launchOnlyResult({
            apiService.removeVideo(SpHelper.getUserToken(), id)
        }, {
            // Publishes the list position, not the video id, so the observer removes the row by
            // index.
            deleteSuccess.value = position
        }, {
            ToastUtils.showShort(it.message)
        }, type = 11)
    }

    fun videoBrowser(id: Int) {
        // The result is ignored; both handlers are empty.
        launchOnlyResult({
            apiService.videoBrowser(SpHelper.getUserToken(), id)
        }, { }, complete = { }, type = 10) // 浏览计数不结束下拉刷新
    }
}

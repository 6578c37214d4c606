/*
 * Holds the publish form in data and does two network steps: it uploads the chosen file to Qiniu
 * storage with the token cached in SpHelper, then sends the returned key with the introduction to
 * publishUserVideo. A successful upload fills in the video paths and shows the preview. A failed
 * upload clears the cached token and requests a new one. publish goes ahead only when an upload
 * key exists, and on success it fires publishSuccess for the activity.
 */
package com.nordalin.lekan.view.publish

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.App
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.AddUserVideoBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.google.gson.Gson
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.galsavex.mvvmlib.event.SingleLiveEvent
import org.json.JSONObject

class PublishModel : BaseViewModel<UserApi>() {

    var data = MutableLiveData<AddUserVideoBean>()

    val publishSuccess by lazy { SingleLiveEvent<String?>() }

    init {
        // Starts with an empty bean so that the non-null assertions in publish and checkValue
        // hold.
        data.value = AddUserVideoBean()
    }

    fun upLoadVideo(path: String) {
        viewChange.showDialog.value = "视频上传中"
        // The storage key is the current Unix time in seconds followed by the full local path. For
        // example, at second 1000, /sdcard/a.mp4 becomes "1000/sdcard/a.mp4".
        App.uploadManager().put(path, "${System.currentTimeMillis() / 1000}$path",
            SpHelper.qnToken,
            UpCompletionHandler { key, info, response ->
                info ?: let {
                    // If no response info arrives, only the progress dialog is closed and the form
                    // stays as it was.
                    viewChange.dismissDialog.call()
                    return@UpCompletionHandler
                }
                if (info.isOK) {
                    data.value = data.value
                        ?.apply {
                            videoFilePath = path
                            // The key stored here is what publish later sends as media_url.
                            videoShortPath = key
                            videoRlVisibility = true
                        }
                } else {
                    viewChange.showToast.value = "上传失败,请稍后再试!"
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")

                    //清除七牛Token
                    SpHelper.saveQnToken("")
                    // Clearing the token first means a later upload never reuses the rejected one,
                    // even if this refresh fails.
                    getQnToken()
                }
                viewChange.dismissDialog.call()
            }, null)
    }

    fun getQnToken() {
        launchOnlyResult({ apiService.getQnToken(SpHelper.userToken) },
            { SpHelper.saveQnToken(it) }, type = 12)
    }


    fun publish() {
        if (checkValue()) {
            val map = hashMapOf<String, String?>()
            val video = data.value!!
            map["media_url"] = video.videoShortPath
            map["introduction"] = video.specialty
            map["token"] = SpHelper.userToken
            // An id of 0 marks a new video, and any other id picks the other success message
            // below.
            map["id"] = video.id.toString()
            // Logs a copy of the map with the token entry removed.
            LogUtils.d("UserAddVideoModel", Gson().toJson(map - "token"))
            launchOnlyResult({ apiService.publishUserVideo(map) }, {
                viewChange.showToast.value = if (data.value!!.id != 0) {
                    "操作成功"
                } else {
                    "发布成功"
                }
                publishSuccess.call()
            }, type = 11)
        }
    }

    private fun checkValue(): Boolean {
        val video = data.value!!
        // Only the upload key is required; an empty introduction is still sent.
        return when {
            TextUtils.isEmpty(video.videoShortPath) -> {
                ToastUtils.showShort("请上传视频")
                return false
            }
            else -> return true
        }

    }
}

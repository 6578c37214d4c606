/*
 * Holds the user's profile, loaded from the local LitePal table when the view model is created, so
 * the screen can upload a new avatar to Qiniu and send edited fields to the server. uploadImg
 * writes the returned key and local path back into data on success. On failure it clears the
 * stored Qiniu token and fetches a new one through getQnToken. editPersonalMsg builds its request
 * from data and, on success, replaces the stored row and fires succeed. Both use data.value!!, so
 * a user row must exist first.
 */
package com.nordalin.lekan.view.user_details

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.nordalin.lekan.App
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.google.gson.Gson
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.galsavex.mvvmlib.event.SingleLiveEvent
import org.json.JSONObject
import org.litepal.LitePal
import org.litepal.extension.deleteAll

class UserDetailsModel : BaseViewModel<UserApi>() {


    /**
     * findFirst returns null when the table is empty, so data can start with no value.
     */
    var data = MutableLiveData<UserBean>()
    /**
     * Fired with call() only after editInfo succeeds.
     */
    val succeed by lazy { SingleLiveEvent<String?>() }

    init {
        data.value = LitePal.findFirst(UserBean::class.java)
    }

    /**
     * 上传头像
     */
    fun uploadImg(path: String) {
        viewChange.showDialog.value = "图片上传中"
        // The upload key is the current Unix seconds followed by the path, so 1234 and
        // /sdcard/a.jpg give 1234/sdcard/a.jpg.
        App.uploadManager().put(
            path,
            "${System.currentTimeMillis() / 1000}$path",
            SpHelper.qnToken,
            UpCompletionHandler { key, info, response ->
                if (info != null) {
                    // A null info skips both branches and only closes the dialog.
                    if (info.isOK) {
                        data.value!!.apply {
                            avatar = key
                            show_avatar = path
                        }
                        // Setting the same object again makes observers see the fields changed in
                        // place.
                        data.value = data.value
                    } else {
                        viewChange.showToast.value = "上传图片失败,请稍后再试!"
                        Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                        // 更新七牛token
                        SpHelper.saveQnToken("")
                        // The new token is saved when the request returns, and the failed upload
                        // is not retried.
                        getQnToken()
                    }
                }
                // Reached in every callback case, so the dialog opened at the start is always
                // closed.
                viewChange.dismissDialog.call()
            },
            null
        )

    }

    /**
     * 获取七牛token
     */
    fun getQnToken() {
        launchOnlyResult(
            { apiService.getQnToken(SpHelper.userToken) },
            {
                // uploadImg reads this stored token on its next call.
                SpHelper.saveQnToken(it)
            },
            type = 12
        )
    }

    fun editPersonalMsg() {
        val map = hashMapOf<String, Any?>()
        launchOnlyResult(
            {
                // The map is filled inside the request block, so it holds data as it is when the
                // call runs.
                data.value!!.apply {
                    map["avatar"] = avatar
                    // Birthday and gender go to the server as strings through templates.
                    map["birthday"] = "$birthday"
                    map["gender"] = "$gender"
                    map["nick_name"] = nick_name
                    map["introduction"] = introduction
                    map["token"] = SpHelper.userToken
                }
                LogUtils.d("PersonalEdit", Gson().toJson(map))
                apiService.editInfo(map)
            },
            success = {
                // A copy is saved as the new row: the loaded user stays tied to the deleted row,
                // and LitePal saves a loaded object as an update of its row.
                LitePal.deleteAll<UserBean>()
                data.value!!.copy().save()
                succeed.call()
            },
            type = 11
        )
    }
}

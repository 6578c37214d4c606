/*
 * A view model that loads the signed-in user's profile, builds the side-bar menu, logs out and
 * uploads a new background picture. getUserInfo posts the profile to data, stores the user id and
 * replaces the saved UserBean row, then fetches the Qiniu upload token, which uploadImg later
 * reads from SpHelper. On success, uploadImg edits the profile held in data and sends the new key
 * to the server through updateBG. On failure it clears the cached token and fetches another. quit
 * clears stored preferences and data, then posts a logged-out event.
 */
package com.nordalin.lekan.view.user

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.nordalin.lekan.App
import com.nordalin.lekan.R
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.SideBarBean
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.utils.CleanDataUtils
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.enum_.SideType
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler

import org.json.JSONObject
import org.litepal.LitePal

class UserModel : BaseViewModel<UserApi>() {
    /**
     * Holds the current profile. It becomes null after quit, and the success path of uploadImg
     * needs it to be non-null.
     */
    var data: MutableLiveData<UserBean> = MutableLiveData()

    fun getUserInfo() {
        launchOnlyResult({
            apiService.getUserInfo(SpHelper.getUserToken())
        }, {
            data.value = it
            SpHelper.saveUserId(it.id)
            // Deleting every stored UserBean before saving means the local table holds just this
            // profile once save runs.
            LitePal.deleteAll(UserBean::class.java)
            it.save()
            // 更换背景的上传要用七牛token
            getQnToken()
        }, type = 12)
    }

    var sideBarData: MutableLiveData<ArrayList<SideBarBean>> = MutableLiveData()
    /**
     * Set by getSideBar and read by getDrawable. Calling getDrawable before getSideBar has run
     * throws, because the lateinit field is still unset.
     */
    private lateinit var context: Context
    fun getSideBar(context: Context) {
        this.context = context
        // The menu shows its nine entries in the order they are added here.
        val list = ArrayList<SideBarBean>()
        var bean = SideBarBean(SideType.QA_CODE, getDrawable(R.mipmap.icon_qa_code), "我的二维码", "")
        list.add(bean)
        bean = SideBarBean(SideType.INVITE, getDrawable(R.mipmap.icon_invite), "邀请好友", "+2.88红包")
        list.add(bean)
        bean = SideBarBean(SideType.APPROVE, getDrawable(R.mipmap.icon_approve), "官方认证", "")
        list.add(bean)
        bean = SideBarBean(SideType.PRIVACY, getDrawable(R.mipmap.icon_useragreement), "隐私协议", "")
        list.add(bean)
        bean = SideBarBean(SideType.USER_AGREEMENT, getDrawable(R.mipmap.icon_useragreement), "用户协议", "")
        list.add(bean)
        bean = SideBarBean(SideType.VERSION, getDrawable(R.mipmap.icon_version), "版本", "V1")
        list.add(bean)
        bean = SideBarBean(SideType.FEEDBACK, getDrawable(R.mipmap.icon_feedback), "反馈建议", "")
        list.add(bean)
        // The cache size is read once, when the list is built. It stays the same until getSideBar
        // runs again.
        bean = SideBarBean(SideType.CLEAR_CACHE, getDrawable(R.mipmap.icon_clear_cache), "清除缓存", CleanDataUtils.getTotalCacheSize(context))
        list.add(bean)
        bean = SideBarBean(SideType.QUIT, getDrawable(R.mipmap.icon_quit), "退出登录", "")
        list.add(bean)
        sideBarData.value = list
    }

    fun quit() {
        launchOnlyResult({ apiService.logout(SpHelper.getUserToken()) }, error = {}, complete = {
            // Runs after the logout call (which still needs the stored token) whatever its answer,
            // so an expired session or a failed call logs out here all the same.
            SpHelper.clear()
            data.value = null
            EventBusManager.postEvent(LoginEvent(false))
        })
    }

    /**
     * Sends the uploaded key to the server as the new background. A successful answer is ignored.
     */
    private fun updateBG(path: String) {
        launchOnlyResult({ apiService.replaceBgImg(SpHelper.getUserToken(), path) }, {}, type = 11)
    }

    fun uploadImg(path: String) {
        viewChange.showDialog.value = "图片上传中"
        LogUtils.e(SpHelper.getQnToken())
        // The key is whole seconds since the epoch plus the local path, so 1234567890123 ms and
        // "/sdcard/a.jpg" give "1234567890/sdcard/a.jpg": two uploads in one second get their own keys.
        App.uploadManager().put(path, "${System.currentTimeMillis() / 1000}$path", SpHelper.getQnToken(),
                UpCompletionHandler { key, info, response ->
                    info?.run {
                        if (!isOK) {
                            viewChange.showToast.value = "上传图片失败,请稍后再试!"
                            Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                            // Drop the cached upload token and fetch a fresh one
                            SpHelper.saveQnToken("")
                            getQnToken()
                        } else {
                            // This needs getUserInfo to have filled data first, or the !! throws.
                            data.value!!.apply {
                                // bg_img takes the key returned by Qiniu, which is the same key
                                // sent to the server below. show_bg_img takes the local file path.
                                bg_img = key
                                show_bg_img = path
                                updateBG(key)
                            }.run {
                                // Assigning the same, now edited, object back to data.value makes
                                // LiveData notify its observers of the new fields.
                                data.value = this
                            }
                        }
                    }
                    // This runs outside info?.run, so the dialog closes even when info is null and
                    // neither branch ran.
                    viewChange.dismissDialog.call()
                }
                , null)
    }

    fun getQnToken() {
        launchOnlyResult({
            apiService.getQnToken(SpHelper.getUserToken())
        }, {
            // uploadImg reads the token saved here. An upload started before this answer arrives
            // uses whatever token is cached, which is empty right after a failed upload.
            SpHelper.saveQnToken(it)
        }, type = 12)
    }

    private fun getDrawable(resId: Int): Drawable {
        return context.resources.getDrawable(resId)
    }

}

/*
 * Holds the report screen's data calls. getMessage fetches system info through the UserApi
 * service, publishes it on systemInfo for the activity's observer, and stores its user_pact and
 * privacy_pact values in SpHelper. uploadImg sends a local file to Qiniu storage with the token
 * kept in SpHelper, showing a progress dialog through viewChange while the upload runs.
 */
package com.nordalin.lekan.view.report

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nordalin.lekan.App
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.SystemInfoBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import org.json.JSONObject

class ReportModel : BaseViewModel<UserApi>() {
    var systemInfo = MutableLiveData<SystemInfoBean>()
    fun getMessage() {
        launchOnlyResult(
            { apiService.systemInfo() }, {
                // The !! makes a null result throw here, before anything is published or saved.
                systemInfo.value = it!!
                SpHelper.saveAgreement(it.user_pact)
                SpHelper.savePrivacy(it.privacy_pact)
            }
        )
    }

    fun uploadImg(path: String) {
        viewChange.showDialog.value = "图片上传中"
        // Key is whole seconds plus the local path, e.g. 12345678 ms and "/sdcard/a.jpg" give
        // "12345/sdcard/a.jpg", so two images uploaded within one second get their own keys.
        App.uploadManager().put(
            path, "${System.currentTimeMillis() / 1000}$path", SpHelper.getQnToken(),
            { key, info, response ->
                if (info != null && !info.isOK) {
                    // This branch runs only when Qiniu returns a response info that is not OK; a
                    // null info skips it.
                    viewChange.showToast.value = "上传图片失败,请稍后再试!"
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                    SpHelper.saveQnToken("")
                    SpHelper.getQnToken()
                }
                // The dialog opened before put is dismissed on every completion, whether the
                // upload succeeded or failed.
                viewChange.dismissDialog.call()
            }, null
        )

    }


}

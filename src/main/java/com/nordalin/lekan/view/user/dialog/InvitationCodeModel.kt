/*
 * Supplies the dialog with the stored user and publishes that user's id as the QR content.
 */
package com.nordalin.lekan.view.user.dialog

import androidx.lifecycle.MutableLiveData

import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

import org.litepal.LitePal

class InvitationCodeModel: BaseViewModel<UserApi>() {
    /**
     * Read once when the model is created; it is null if no user is stored.
     */
    var userBean: UserBean? = LitePal.findFirst(UserBean::class.java)
    var data = MutableLiveData<String>()

    fun getQrCode(){
        // Must run on the main thread. The !! throws when no user is stored.
        data.value = userBean!!.id.toString()
    }
}

/*
 * Loads the first stored UserBean from LitePal into data when created, and data is null if no row
 * exists.
 */
package com.nordalin.lekan.view.user_details

import androidx.lifecycle.MutableLiveData
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import org.litepal.LitePal

class UserIntroduceModel : BaseViewModel<UserApi>() {

    var data = MutableLiveData<UserBean>()

    init {
        data.value = LitePal.findFirst(UserBean::class.java)
    }
}

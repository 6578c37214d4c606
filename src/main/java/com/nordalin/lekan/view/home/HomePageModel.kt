/*
 * Holds a profile's state for HomePageActivity. getData fills data with the fetched UserBean, and
 * the activity derives isFollow from it. followUser flips that flag only after the request
 * succeeds, then broadcasts the new state.
 */
package com.nordalin.lekan.view.home

import androidx.lifecycle.MutableLiveData
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class HomePageModel : BaseViewModel<HomeApi>() {

    var data = MutableLiveData<UserBean>()
    var followName = MutableLiveData<String>()
    var isFollow = MutableLiveData<Boolean>()
    /**
     * Read once when the model is created; the activity reassigns it after a successful login
     * result.
     */
    var userToken = SpHelper.getUserToken()


    /**
     * 获取别人个人信息
     * @param id Int  他人id
     */
    fun getData(
        id : Int
    ) {
        // Each successful call replaces data, which triggers the activity's observer again.
        launchOnlyResult(
            { apiService.getOtherInfo(userToken, id) },
            {
                data.value = it
            }
        )
    }

    /**
     * 关注用户
     * @param id Int
     */
    fun followUser(id: Int) {
        // Sends 2 when currently followed and 1 otherwise, so isFollow must already hold a value,
        // which it first gets once getData's result reaches the activity.
        launchOnlyResult(
            { apiService.attentionUser(userToken, id, if (isFollow.value!!) 2 else 1) },
            {
                isFollow.value = !isFollow.value!!
                // The event carries the new state: following an unfollowed user posts 1, and
                // unfollowing posts 2.
                EventBusManager.postEvent(AttentionUserEvent(id,if (isFollow.value!!) 1 else 2))
            }
        )
    }
}

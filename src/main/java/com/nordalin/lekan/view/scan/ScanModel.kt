/*
 * Follows a user through HomeApi.attentionUser, using the token stored in SpHelper. On success it
 * posts an AttentionUserEvent for other screens and shows a toast saying the user was followed
 * automatically.
 */
package com.nordalin.lekan.view.scan

import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class ScanModel:BaseViewModel<HomeApi>() {
    /**
     * The same type value goes both to the request and to the posted event.
     */
    fun follow(id:Int,type:Int){
        launchOnlyResult(
            {
                apiService.attentionUser(SpHelper.userToken,id,type)
            },
            {
                EventBusManager.postEvent(AttentionUserEvent(id,type))
                ToastUtils.showShort("已自动关注该用户")
            },
            type = 11
        )
    }
}

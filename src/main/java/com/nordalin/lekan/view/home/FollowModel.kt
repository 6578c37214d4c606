/*
 * Holds the follow feed. getData asks HomeApi for nine videos from offset start, using the stored
 * user token, and replaces dataList with the result. It can trigger the loading callback first.
 */
package com.nordalin.lekan.view.home

import androidx.lifecycle.MutableLiveData

import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class FollowModel : BaseViewModel<HomeApi>() {
    var dataList = MutableLiveData<java.util.ArrayList<VideoBean>>()

    init {
        // Starts with an empty list so the value is never null before the first load.
        dataList.value = ArrayList()
    }

    fun getData(isShowLoading: Boolean, start: Int) {
        if (isShowLoading) {
            viewChange.showLoadingCallback.call()
        }
        launchOnlyResult({ apiService.getFollowVideo(SpHelper.getUserToken(), start, 9) }, {
            dataList.value = it
        },type = if (isShowLoading) 12 else 10)
    }

}

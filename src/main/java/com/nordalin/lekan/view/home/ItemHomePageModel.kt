/*
 * Loads one page of VideoBean items for a profile tab and publishes it through dataList, replacing
 * the previous list rather than appending to it.
 */
package com.nordalin.lekan.view.home

import androidx.lifecycle.MutableLiveData
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class ItemHomePageModel: BaseViewModel<HomeApi>() {

    var dataList = MutableLiveData<ArrayList<VideoBean>>()

    init {
        // Starts empty, so observers never see null before the first load.
        dataList.value = ArrayList<VideoBean>()
    }


    /**
     * 获取视频列表
     * @param id Int
     * @param personType Int    1 自己的视频,其他 别人的视频
     */
    fun getData(
        isShowLoading : Boolean,
        id : Int,
        start: Int,
        type: Int,
        personType: Int
    ) {
        // The loading callback fires before the request starts, only for calls that ask for it.
        if(isShowLoading)
            viewChange.showLoadingCallback.call()
        launchOnlyResult(
            {
                // personType 1 fetches the token holder's own videos and ignores id; any other
                // value fetches the videos of id. Each page holds 9 items from offset start.
                if (personType == 1) {
                    apiService.getMyVideo(SpHelper.getUserToken(),start,9,type)
                } else {
                    apiService.getOtherVideo(SpHelper.getUserToken(), id,start,9,type)
                }
            },
            {
                // The fetched list replaces dataList wholesale, so a later page overwrites the
                // earlier one.
                dataList.value = it
            },
            type = if (isShowLoading) 12 else 10
        )
    }
}

/*
 * Requests like entries from MessageApi and passes each result to initLoadMore with the adapter,
 * which is built once over beans and reused for every page.
 */
package com.nordalin.lekan.view.message.love

import androidx.lifecycle.MutableLiveData
import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.bean.GiveLikeBean
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.nordalin.lekan.view.message.adpter.GiveLikeAdapter

class GiveLikeModel : BaseViewModel<MessageApi>() {

    var data = MutableLiveData<ArrayList<GiveLikeBean>>()
    private var beans: ArrayList<GiveLikeBean> = arrayListOf()
    var mAdapter = GiveLikeAdapter(beans)

    /**
     * start is the item offset, 0 for the first page; isShowLoading only chooses type 12 over 10.
     */
    fun giveLike(isShowLoading: Boolean, start: Int) {
        launchOnlyResult(
            { apiService.giveLike(SpHelper.userToken, start, 10) },
            {
                initLoadMore(
                    it,
                    mAdapter.data,
                    mAdapter,
                    start
                )
            },
            type = if (isShowLoading) 12 else 10
        )
    }
}

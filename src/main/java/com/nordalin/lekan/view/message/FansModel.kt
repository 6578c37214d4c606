/*
 * Holds the fan rows and their adapter, and runs the screen's two network calls: paged fan loading
 * and following or unfollowing one fan, each updating the adapter on success.
 */
package com.nordalin.lekan.view.message

import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.bean.FansBean
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.nordalin.lekan.view.message.adpter.FansAdapter

class FansModel : BaseViewModel<MessageApi>() {
    var beans = arrayListOf<FansBean>()
    val mAdapter = FansAdapter(beans)

    fun myFansList(isShowLoading: Boolean, start: Int) {
        launchOnlyResult(
            {
                // Pages are 10 rows, starting at the given row offset.
                apiService.myFansList(SpHelper.getUserToken(), start, 10)
            }, {
                initLoadMore(it, mAdapter.data, mAdapter, start)
            },
            type = if (isShowLoading) 12 else 10
        )
    }

    fun follow(id: Int, type: Int, position: Int) {
        launchOnlyResult(
            {
                apiService.attentionUser(SpHelper.getUserToken(), id, type)
            },
            {
                val data = mAdapter.data[position]
                // Toggles instead of using the sent type: any positive value becomes 0 and 0
                // becomes 1.
                data.attention_id = if (data.attention_id > 0) 0 else 1
                mAdapter.notifyItemChanged(position)
                // The same id and type go out on the event bus, so subscribers such as
                // FansActivity.changeAttentionUser see the change.
                EventBusManager.postEvent(AttentionUserEvent(id, type))
            },
            type = 11,
        )
    }
}

/*
 * Holds the user search list and its adapter, and runs both network calls through
 * launchOnlyResult. searchUser fetches pages of 10 from a given offset and passes the result,
 * adapter and offset to initLoadMore. follow, on success, flips the row's attention state and
 * broadcasts the change.
 */
package com.nordalin.lekan.view.search

import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class SearchUserModel : BaseViewModel<MessageApi>() {

    var beans = arrayListOf<UserBean>()

    val mAdapter = SearchUserAdapter(beans)

    fun searchUser(isShowLoading: Boolean, search: String, start: Int) {
        launchOnlyResult({
            apiService.searchUser(
                SpHelper.getUserToken(),
                search,
                start,
                10
            )
        }, {
            initLoadMore(it, mAdapter.data, mAdapter, start)
        }, type = if (isShowLoading) 12 else 10)
    }

    fun follow(id: Int, type: Int, position: Int) {
        launchOnlyResult({
            apiService.attentionUser(
                SpHelper.getUserToken(),
                id,
                type
            )
        }, {
            // The local state flips only in the success callback, so a failed request leaves the
            // row unchanged.
            mAdapter.data[position].attention_id = if (mAdapter.data[position].attention_id > 0) 0 else 1
            mAdapter.notifyItemChanged(position)
            // Carries the user id and the request type sent, so subscribers can update their copy
            // of this user.
            EventBusManager.postEvent(AttentionUserEvent(id,type))
        }, type = 11)
    }

}

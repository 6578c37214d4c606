/*
 * Fetches the current user's comment messages in pages of 10 using the stored user token. Each
 * result is handed to initLoadMore together with the adapter's current data and the requested
 * offset.
 */
package com.nordalin.lekan.view.message.comment

import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.bean.CommentListBean
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.nordalin.lekan.view.message.adpter.CommentListAdapter

class CommentListModel : BaseViewModel<MessageApi>() {

    var beans = arrayListOf<CommentListBean>()
    var mAdapter = CommentListAdapter(beans)

    fun commentNews(isShowLoading: Boolean, start: Int) {
        // isShowLoading only picks the request type, 12 when true and 10 otherwise. start is
        // forwarded unchanged as the row offset.
        launchOnlyResult(
            {
                apiService.commentNews(
                    SpHelper.getUserToken(),
                    start,
                    10
                )
            },
            {
                initLoadMore(it, mAdapter.data, mAdapter, start)
            },
            type = if (isShowLoading) 12 else 10
        )
    }

}

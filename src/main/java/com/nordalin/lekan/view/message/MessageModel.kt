/*
 * Fetches message data, pages of the user's followed list and follow requests through MessageApi,
 * and puts each successful result into a LiveData field the screen observes. Every request reads
 * the stored user token and goes through launchOnlyResult: the first lambda makes the call, the
 * second handles its result.
 */
package com.nordalin.lekan.view.message

import androidx.lifecycle.MutableLiveData

import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.bean.AttentionBean
import com.nordalin.lekan.bean.MessageBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

import java.util.ArrayList

class MessageModel : BaseViewModel<MessageApi>() {

    var data = MutableLiveData<MessageBean>();//消息

    var attentiondata = MutableLiveData<ArrayList<AttentionBean>>();//我的关注列表

    var follow = MutableLiveData<Int>();//关注用户成功后的列表位置


    /**
     * 消息查询
     */
    fun message() {

        launchOnlyResult(
            {
                apiService.message(SpHelper.getUserToken())
            },
            {
                data.value = it;
            },
            type = 10
        )

    }


    /**
     * 我的关注列表
     */
    fun attentionList(isShowLoading : Boolean,start: Int) {

        launchOnlyResult(
            {
                // start is passed through unchanged. Each reply replaces attentiondata's value
                // rather than adding to it, so the observer has to merge the pages.
                apiService.attentionList(SpHelper.getUserToken(), start, COUNT)
            },
            {
                attentiondata.value = it;
            },
            type = if (isShowLoading) 12 else 10
        )

    }


    /**
     * 关注用户
     */
    fun followUser(id : Int,position : Int) {

        launchOnlyResult(
            {
                apiService.attentionUser(SpHelper.getUserToken(), id, 2)
            },
            {
                // Emits the list position rather than the user id, so the observer can refresh
                // just that row.
                follow.value = position;
            },
            type = 11

        )

    }



    companion object {
        /**
         * Page size sent as the count of each attentionList request.
         */
        const val COUNT = 9;
    }

}

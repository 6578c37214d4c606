/*
 * Merges one fetched page into the list behind a BaseQuickAdapter and updates its load-more state.
 * A start of 0 marks a refresh that replaces the list. A page with fewer than 9 items ends paging.
 */
package com.nordalin.lekan.comon.ktx

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T, B : BaseViewHolder> initLoadMore(
    beanList: ArrayList<T>,
    tempList: MutableList<T>,
    mAdapter: BaseQuickAdapter<T, B>,
    start: Int
) {
    if (beanList.isNotEmpty()) {
        if (start == 0)
            tempList.clear()
        val oldSize = tempList.size
        tempList.addAll(beanList)
        // Example: 18 items held, a page of 9 arrives, so notifyItemRangeInserted(18, 9) is called
        // and then loadMoreComplete. A page of 5 would call loadMoreEnd instead.
        if (oldSize == 0) mAdapter.notifyDataSetChanged()
        else mAdapter.notifyItemRangeInserted(oldSize, beanList.size)
        if (beanList.size < 9) mAdapter.loadMoreModule.loadMoreEnd(false)
        else mAdapter.loadMoreModule.loadMoreComplete()
    } else {
        if (start == 0) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }
}

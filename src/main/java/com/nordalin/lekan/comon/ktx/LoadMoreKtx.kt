package com.nordalin.lekan.comon.ktx

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * beanList.initLoadMore(mAdapter.data, mAdapter, start)：与 initLoadMore(beanList, tempList, mAdapter, start) 相同
 */
fun <T, B : BaseViewHolder> ArrayList<T>.initLoadMore(
    tempList: MutableList<T>,
    mAdapter: BaseQuickAdapter<T, B>,
    start: Int
) {
    initLoadMore(this, tempList, mAdapter, start)
}

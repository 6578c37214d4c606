/*
 * Provides the load-more footer for BaseQuickAdapter from the single layout view_load_more, which
 * has one child view per state. The base class switches between those child views as the state
 * changes.
 */
package com.nordalin.lekan.comon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordalin.lekan.R

/**
 * 列表加载更多的底部布局：加载中 / 加载完成 / 没有更多 / 加载失败
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the adapter attaches the footer itself. Passing parent
        // lets the root's layout attributes be applied.
        return LayoutInflater.from(parent.context).inflate(R.layout.view_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}

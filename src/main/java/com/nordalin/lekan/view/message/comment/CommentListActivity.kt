/*
 * Shows the user's comment messages as a scrolling list that loads more pages as it goes. The
 * activity hands the view model's adapter to the recycler. Every fetch goes through commentNews
 * with a row offset: the first load, a network retry, a pull refresh and load-more. Refresh first
 * clears the view model's list, then refetches from offset 0. Tapping an avatar opens that user's
 * home page by user_id, and tapping a row opens the comment detail screen.
 */
package com.nordalin.lekan.view.message.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordalin.lekan.R
import com.nordalin.lekan.databinding.ActivityRecyclerBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.HomePageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommentListActivity : BaseViewModelActivity<CommentListModel, ActivityRecyclerBinding>() {

    companion object {
        fun start(mContext: Context) {
            val intent = Intent(mContext, CommentListActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_recycler

    override fun getReplaceView(): View = mBinding.refresh


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "评论"
        mBinding.ivBack.setOnClickListener { finish() }

        mBinding.recycle.layoutManager = LinearLayoutManager(this)
        mBinding.recycle.adapter = mViewModel.mAdapter
        mViewModel.mAdapter.apply {
            // Registering this id lets the child-click listener below fire for avatar taps, while
            // taps elsewhere in the row reach the item click listener.
            addChildClickViewIds(R.id.civ_comment_avatar)
            setOnItemChildClickListener { adapter, _, position ->
                HomePageActivity.start(
                    this@CommentListActivity,
                    data[position].user_id
                )
            }

            //添加空视图
            setEmptyView(R.layout.layout_empty)

            // The offset is the number of rows already shown. For example, after two pages of 10
            // the next request starts at 20, and false keeps the loading indicator off.
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.commentNews(false, data.size)
            }

            // Forwards the row's jump, reply and comment ids and its genre to the detail screen.
            setOnItemClickListener { adapter, view, position ->
                CommentDetailActivity.start(
                    this@CommentListActivity,
                    data[position].jump_id,
                    0,
                    data[position].reply_id,
                    data[position].comment_id,
                    data[position].genre
                )
            }
        }

        // The first load starts at offset 0 with the loading indicator shown.
        mViewModel.commentNews(true, 0)
    }

    /**
     * A retry repeats the first load exactly as initView does.
     */
    override fun onNetLoad(it: View) {
        mViewModel.commentNews(true, 0)
    }

    override fun refreshData() {
        // Empties the shared list (and tells the list so), then refetches from offset 0 without
        // the loading indicator.
        mViewModel.beans.clear()
        mViewModel.mAdapter.notifyDataSetChanged()
        mViewModel.commentNews(false, 0)
    }

    override fun getViewModel(): CommentListModel {
        return ViewModelProviders.of(this).get(CommentListModel::class.java)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout = mBinding.refresh


}

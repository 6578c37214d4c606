/*
 * Shows a paged, refreshable list of fans, and each row can be followed or unfollowed. initView
 * binds the adapter held by FansModel and asks for the first page. Load-more, pull-to-refresh and
 * the network retry view all go back to FansModel.myFansList with a row offset. A follow-button
 * tap goes to FansModel.follow, while a row tap opens that fan's home page and stores the row
 * index in current. The activity stays on the event bus for its whole life, and
 * changeAttentionUser uses current to update that row when an AttentionUserEvent arrives.
 */
package com.nordalin.lekan.view.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.nordalin.lekan.R
import com.nordalin.lekan.comon.adapter.CustomLoadMoreView
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.databinding.ActivityRecyclerBinding
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.HomePageActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 粉丝.
 */
class FansActivity : BaseViewModelActivity<FansModel, ActivityRecyclerBinding>() {
    /**
     * Index of the row last tapped to open a home page; it is 0 until a row is tapped.
     */
    private var current = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_recycler
    }

    override fun getReplaceView(): View {
        return mBinding.refresh
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "粉丝"
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        initAdapter()
        // Loads the first page from offset 0 with the loading state shown; onNetLoad repeats this
        // same call.
        mViewModel.myFansList(true, 0)
    }

    private fun initAdapter() {
        mBinding.recycle.layoutManager = LinearLayoutManager(this)
        // The adapter and its rows belong to FansModel, so they outlive the activity across a
        // configuration change.
        mBinding.recycle.adapter = mViewModel.mAdapter
        mViewModel.mAdapter.apply {
            // Only views registered here reach the child-click listener below; a tap elsewhere on
            // the row goes to the item-click listener.
            addChildClickViewIds(R.id.tv_item_attention)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // A row whose attention_id is above 0 counts as already followed.
                    when (view.id) {
                        // 2 cancels the follow, 1 follows
                        R.id.tv_item_attention -> mViewModel.follow(
                            data[position].jump_id,
                            if (data[position].attention_id > 0) 2 else 1,
                            position
                        )
                    }
                }
            })
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    HomePageActivity.start(this@FansActivity, data[position].jump_id)
                    // Stored so that a later AttentionUserEvent can be matched against this row.
                    current = position
                }
            })
            setEmptyView(R.layout.layout_empty)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                // The current row count is the next offset: with 20 rows loaded, the next page is
                // requested from 20.
                mViewModel.myFansList(false, data.size)
            }
        }
    }

    override fun onNetLoad(it: View) {
        mViewModel.myFansList(true, 0)
    }

    override fun refreshData() {
        // Rows are cleared (and the list told so) before reloading from offset 0. This path
        // passes false, so the loading state is not used.
        mViewModel.beans.clear()
        mViewModel.mAdapter.notifyDataSetChanged()
        mViewModel.myFansList(false, 0)
    }

    override fun getViewModel(): FansModel {
        return ViewModelProviders.of(this).get(FansModel::class.java)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mBinding.refresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and removed in onDestroy, so changeAttentionUser only
        // runs while this activity exists.
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAttentionUser(event: AttentionUserEvent) {
        // Only the row at index current (if the list still has it) is compared with the event's
        // user id.
        if (mViewModel.beans.getOrNull(current)?.jump_id == event.uId) {
            // Event type 1 marks the row followed; any other type, such as 2 for a cancel, clears
            // it.
            mViewModel.beans[current].attention_id = if (event.type == 1) 1 else 0
            mViewModel.mAdapter.notifyItemChanged(current)
        }
    }

    companion object {
        fun start(mContext: Context) {
            val intent = Intent(mContext, FansActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}

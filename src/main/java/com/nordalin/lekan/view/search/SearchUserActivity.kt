/*
 * Shows a searchable list of users. Pressing Enter in the search field queries from offset 0, and
 * scrolling to the end loads the next page, starting at the current list size. Tapping a row's
 * attention button toggles following. The view model owns the list and its adapter. The activity
 * keeps the index of the last opened row in current, so that an AttentionUserEvent posted after a
 * follow change can update that row.
 */
package com.nordalin.lekan.view.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.adapter.CustomLoadMoreView
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.databinding.ActivitySearchUserBinding
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.HomePageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchUserActivity :
    BaseViewModelActivity<SearchUserModel, ActivitySearchUserBinding>() {

    companion object {
        fun start(mContext: Context) {
            mContext.startActivity(
                Intent(
                    mContext,
                    SearchUserActivity::class.java
                )
            )
        }
    }

    /**
     * Query from the last Enter search. Load-more, refresh and net reload reuse it, so paging
     * keeps the same terms even if the field text has changed since.
     */
    var searchStr = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_search_user
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        initAdapter()
        initSearch()
    }

    private fun initSearch() {
        mBinding.apply {
            // The null check skips editor actions sent without a key event. Acting only on
            // key-down means the key-up of the same press does not send a second request.
            // Returning false leaves the action to default handling.
            etSearchUser.setOnEditorActionListener { _, _, keyEvent ->
                if (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode
                    && keyEvent.action == KeyEvent.ACTION_DOWN
                ) {
                    searchStr = etSearchUser.text.toString()
                    mViewModel.searchUser(true, searchStr, 0)
                }
                false
            }
        }
    }

    private fun initAdapter() {
        mBinding.recycle.layoutManager = LinearLayoutManager(this)
        mBinding.recycle.adapter = mViewModel.mAdapter
        mViewModel.mAdapter.apply {
            addChildClickViewIds(R.id.tv_item_attention)
            setEmptyView(R.layout.list_empty)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_item_attention) {
                    // The request depends on the row's current state: a positive attention_id such
                    // as 5 sends 2, and 0 sends 1. The position is passed so the model can update
                    // that row on success.
                    mViewModel.follow(
                        data[position].id,
                        if (data[position].attention_id > 0) 2 else 1,
                        position
                    )
                }
            }
            setOnItemClickListener { _, _, position ->
                HomePageActivity.start(this@SearchUserActivity, data[position].id)
                // Remembered so changeAttentionUser can update this row when an AttentionUserEvent
                // arrives for it.
                current = position
            }
            setEmptyView(R.layout.layout_empty)
            loadMoreModule.apply {
                loadMoreView = CustomLoadMoreView()
                // The offset is the number of rows already loaded; with 20 rows, the next page is
                // fetched from 20.
                setOnLoadMoreListener { mViewModel.searchUser(false, searchStr, data.size) }
            }
        }
    }

    override fun refreshData() {
        // Cleared (and the list told so) before reloading from offset 0 so results are not
        // appended to the old list.
        mViewModel.beans.clear()
        mViewModel.mAdapter.notifyDataSetChanged()
        mViewModel.searchUser(false, searchStr, 0)
    }

    /**
     * Repeats the current query from the start with the loading indicator shown.
     */
    override fun onNetLoad(it: View) {
        mViewModel.searchUser(true, searchStr, 0)
    }

    override fun getViewModel() = ViewModelProviders.of(this).get(SearchUserModel::class.java)

    override fun getReplaceView(): View = mBinding.refresh

    override fun getSmartRefreshLayout(): SmartRefreshLayout = mBinding.refresh

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays registered while the activity exists, so events still arrive while another screen
        // is on top. Unregistering in onDestroy stops delivery to a finished activity.
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * Index of the row opened last; 0 until a row is tapped.
     */
    var current = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAttentionUser(event: AttentionUserEvent) {
        // The bounds and id checks cover a list that was refreshed or shrank since the row was
        // opened, so a stale index never changes another user.
        if (current < mViewModel.beans.size && mViewModel.beans[current].id == event.uId) {
            // Event type 1 marks the user as followed, and any other type clears it. When current
            // is the row the model just followed, the model's own posted event sets the value it
            // already applied.
            mViewModel.beans[current].attention_id = if (event.type == 1) 1 else 0
            mViewModel.mAdapter.notifyItemChanged(current)
        }
    }

}

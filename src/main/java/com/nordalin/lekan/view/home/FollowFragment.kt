/*
 * Shows videos from followed users in a two-column grid. Requests carry an offset. loadData resets
 * it to 0 for the first load, retry, refresh and events, and load-more sets it to the current item
 * count. The observer passes that offset to initLoadMore to replace or append. With no saved
 * token, no request is sent and the login prompt is shown.
 */
package com.nordalin.lekan.view.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.FragmentFollowBinding
import com.nordalin.lekan.enum_.VideoType
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelFragment
import com.nordalin.lekan.view.home.adapter.FollowAdapter
import com.nordalin.lekan.view.video.ShowVideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页 "关注": 我关注的用户发布的视频, 两列封面, 上拉加载更多, 点击进入视频页.
 */
class FollowFragment : BaseViewModelFragment<FollowModel, FragmentFollowBinding>() {

    /**
     * The adapter's backing list; it is cleared directly on logout.
     */
    private val videoBeans = ArrayList<VideoBean>()
    private lateinit var mAdapter: FollowAdapter

    /**
     * 当前请求的偏移量, 0 表示第一页(替换列表)
     */
    private var start = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow
    }

    override fun getReplaceView(): View? {
        return mBinding.refresh
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return mBinding.refresh
    }

    override fun getViewModel(): FollowModel {
        return createModel(this, FollowModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        initRecycler()
        mViewModel.dataList.observe(viewLifecycleOwner, Observer {
            // start is read when the result arrives, so it decides whether this list replaces or
            // extends the items.
            it?.let { list -> initLoadMore(list, mAdapter.data, mAdapter, start) }
        })
    }

    private fun initRecycler() {
        mAdapter = FollowAdapter(videoBeans)
        mBinding.recycler.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recycler.adapter = mAdapter
        mAdapter.apply {
            setOnItemClickListener { _, _, position ->
                // MainActivity 只在 onStart~onStop 之间接收 JumpEvent, 这里直接打开视频页
                ShowVideoActivity.start(mContext, 0, position, ArrayList(data), VideoType.FOLLOW)
            }
            loadMoreModule.setOnLoadMoreListener {
                // Example: with 20 videos shown, the next page is requested from offset 20.
                start = data.size
                mViewModel.getData(false, start)
            }
        }
    }

    /**
     * 未登录时显示登录提示页, 不发请求
     */
    private fun loadData(isShowLoading: Boolean) {
        if (TextUtils.isEmpty(SpHelper.getUserToken())) {
            // Ends a pull-to-refresh that no request will finish.
            getSmartRefreshLayout()?.finishRefresh()
            showLoginOut()
            return
        }
        start = 0
        mViewModel.getData(isShowLoading, start)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        loadData(true)
    }

    override fun onNetLoad() {
        loadData(true)
    }

    override fun refreshData() {
        loadData(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the view exists, so the handlers check rootView first.
        EventBusManager.register(this)
    }

    /**
     * 登录后加载关注列表; 退出登录后显示登录提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Events that arrive before the view is created are ignored.
        if (rootView == null) return
        if (!event.isLogin) {
            // On logout the old items disappear at once, and loadData then shows the login prompt.
            videoBeans.clear()
            mAdapter.notifyDataSetChanged()
        }
        // After login this reloads the first page with the loading view.
        loadData(true)
    }

    /**
     * 在推荐页、作者页、扫码等处关注或取消关注后重新加载关注列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionEvent(event: AttentionUserEvent) {
        // Reloads without the loading view, so the current grid stays until the result arrives.
        if (rootView != null) {
            loadData(false)
        }
    }
}

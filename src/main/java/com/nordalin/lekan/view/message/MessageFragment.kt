/*
 * Builds the message tab from MessageModel requests. message() results fill the notice list, and
 * the model is also bound to the layout as vm. attentionList pages the followed users. A tap on a
 * followed user's button calls followUser; when follow emits that position, the fragment posts
 * AttentionUserEvent and removes the row. Loads go through loadData, which shows the login prompt
 * instead when no token is saved.
 */
package com.nordalin.lekan.view.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.AttentionBean
import com.nordalin.lekan.bean.NoticeBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.FragmentMessageBinding
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelFragment
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.message.adpter.MyAttentionAdapter
import com.nordalin.lekan.view.message.adpter.NoticeAdapter
import com.nordalin.lekan.view.message.comment.CommentListActivity
import com.nordalin.lekan.view.message.love.GiveLikeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息: 点赞 / 粉丝 / 评论 入口(角标来自 newsAmount), 系统通知列表, 我的关注列表(可取消关注).
 */
class MessageFragment : BaseViewModelFragment<MessageModel, FragmentMessageBinding>(),
    OnBindingOnClick {

    /**
     * Backing lists given to the adapters. The notice list is replaced entirely on each message
     * result.
     */
    private val noticeBeans = ArrayList<NoticeBean>()
    private val attentionBeans = ArrayList<AttentionBean>()
    private lateinit var noticeAdapter: NoticeAdapter
    private lateinit var attentionAdapter: MyAttentionAdapter

    /**
     * 我的关注列表当前请求的偏移量, 回来的数据按它决定是替换还是追加
     */
    private var attentionStart = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun getReplaceView(): View? {
        return mBinding.clMessageReplace
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return mBinding.refresh
    }

    override fun getViewModel(): MessageModel {
        return createModel(this, MessageModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
        mBinding.click = this
        initNotice()
        initAttention()
        observer()
    }

    /**
     * 系统通知
     */
    private fun initNotice() {
        noticeAdapter = NoticeAdapter(noticeBeans)
        mBinding.rvMessageNotice.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvMessageNotice.adapter = noticeAdapter
    }

    /**
     * 我的关注
     */
    private fun initAttention() {
        attentionAdapter = MyAttentionAdapter(attentionBeans)
        mBinding.rvMessageAttention.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvMessageAttention.adapter = attentionAdapter
        attentionAdapter.apply {
            // Only the follow button reports child clicks; a tap elsewhere on the row opens that
            // user's page.
            addChildClickViewIds(R.id.tv_item_attention)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // 列表里都是已关注的用户, 点击即取消关注
                    R.id.tv_item_attention -> mViewModel.followUser(data[position].uid, position)
                }
            }
            setOnItemClickListener { _, _, position ->
                HomePageActivity.start(mContext, data[position].uid)
            }
            loadMoreModule.setOnLoadMoreListener {
                // Example: with 10 rows shown, the next page is requested from offset 10.
                attentionStart = data.size
                mViewModel.attentionList(false, attentionStart)
            }
        }
    }

    private fun observer() {
        mViewModel.data.observe(viewLifecycleOwner, Observer {
            // Cleared, then refilled, so each result replaces the notices; a null result or a null
            // notice_list leaves the list empty.
            noticeBeans.clear()
            it?.notice_list?.let { list -> noticeBeans.addAll(list) }
            noticeAdapter.notifyDataSetChanged()
        })
        mViewModel.attentiondata.observe(viewLifecycleOwner, Observer {
            it?.let { list ->
                initLoadMore(list, attentionAdapter.data, attentionAdapter, attentionStart)
            }
        })
        // follow carries the position passed to followUser. Positions outside the current rows are
        // ignored.
        mViewModel.follow.observe(viewLifecycleOwner, Observer { position ->
            if (position == null || position !in attentionAdapter.data.indices) return@Observer
            // The bean is read before removeAt, which shifts the later rows up.
            val bean = attentionAdapter.data[position]
            // 2 = 已取消关注, 视频页据此重新显示关注按钮
            EventBusManager.postEvent(AttentionUserEvent(bean.uid, 2))
            attentionAdapter.removeAt(position)
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.give_like_ll -> GiveLikeActivity.start(mContext) //点赞
            R.id.fans_ll -> FansActivity.start(mContext) //粉丝
            R.id.comment_ll -> CommentListActivity.start(mContext) //评论
        }
    }

    /**
     * 角标 + 通知 + 关注列表第一页; 未登录时显示登录提示页, 不发请求
     */
    private fun loadData(isShowLoading: Boolean) {
        if (TextUtils.isEmpty(SpHelper.getUserToken())) {
            getSmartRefreshLayout()?.finishRefresh()
            showLoginOut()
            return
        }
        // The attention list restarts at offset 0, so its result replaces the rows.
        attentionStart = 0
        mViewModel.message()
        mViewModel.attentionList(isShowLoading, attentionStart)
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

    /**
     * MainActivity 切换底部 tab 时 hide/show, 再次显示时刷新角标和列表
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // rootView is null before the view is created, so no load is made then.
        if (!hidden && rootView != null) {
            loadData(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    /**
     * 登录后重新加载(显示加载页, 替换未登录时的登录提示页)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Logout events are ignored here; the next loadData shows the login prompt instead.
        if (rootView != null && event.isLogin) {
            loadData(true)
        }
    }
}

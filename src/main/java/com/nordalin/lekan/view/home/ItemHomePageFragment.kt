/*
 * Shows one user's videos in a three-column grid, either works (type 1) or liked videos (type 2).
 * initParameters reads the id, type and personType from the arguments that newInstance sets, and
 * all three go with every request. loadData resets the offset to 0, load-more sets it to the
 * number of items shown, and the observer gives that offset to initLoadMore to replace or append.
 * An UpdateUserPageEvent of the same type reloads the list and, on the user's own page, can switch
 * to a new id.
 */
package com.nordalin.lekan.view.home

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.ktx.initLoadMore
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.databinding.FragmentRecyclerBinding
import com.nordalin.lekan.enum_.VideoType
import com.nordalin.lekan.event.UpdateUserPageEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelFragment
import com.nordalin.lekan.view.home.adapter.ItemHomePageAdapter
import com.nordalin.lekan.view.video.ShowVideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人主页下的 "作品"(type 1) / "喜欢"(type 2) 视频网格.
 * personType 1 = 自己(我的页面), 2 = 别人(HomePageActivity).
 */
class ItemHomePageFragment : BaseViewModelFragment<ItemHomePageModel, FragmentRecyclerBinding>() {

    /**
     * The list owner's id. On the user's own page an event can replace it, and later taps and
     * loads then use the new value.
     */
    private var mId = 0
    private var type = 1
    private var personType = 1

    private val videoBeans = ArrayList<VideoBean>()
    private lateinit var mAdapter: ItemHomePageAdapter

    /**
     * 当前请求的偏移量, 0 表示第一页(替换列表)
     */
    private var start = 0

    companion object {
        fun newInstance(id: Int, type: Int, personType: Int): ItemHomePageFragment {
            val fragment = ItemHomePageFragment()
            // These keys must match the ones initParameters reads.
            fragment.arguments = Bundle().apply {
                putInt("id", id)
                putInt("type", type)
                putInt("personType", personType)
            }
            return fragment
        }
    }

    override fun initParameters() {
        arguments?.let {
            mId = it.getInt("id", 0)
            // The defaults match the field values, so missing arguments give id 0, works, and the
            // user's own page.
            type = it.getInt("type", 1)
            personType = it.getInt("personType", 1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler
    }

    override fun getReplaceView(): View? {
        return mBinding.container
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        // null: this list has no pull-to-refresh, only load-more and reloads driven by events.
        return null
    }

    override fun getViewModel(): ItemHomePageModel {
        return createModel(this, ItemHomePageModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        initRecycler()
        mViewModel.dataList.observe(viewLifecycleOwner, Observer {
            it?.let { list -> initLoadMore(list, mAdapter.data, mAdapter, start) }
        })
    }

    private fun initRecycler() {
        mAdapter = ItemHomePageAdapter(videoBeans)
        mBinding.recycler.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.recycler.adapter = mAdapter
        mAdapter.apply {
            // type 1 opens the video page as works and any other type as liked videos, passing a
            // copy of the current items.
            setOnItemClickListener { _, _, position ->
                // uId 是列表主人的 id, 视频页用它翻页, 也用它判断是否是自己的作品(可删除)
                ShowVideoActivity.start(
                    mContext,
                    mId,
                    position,
                    ArrayList(data),
                    if (type == 1) VideoType.WORKS else VideoType.LOVE
                )
            }
            loadMoreModule.setOnLoadMoreListener {
                // Example: with 30 thumbnails shown, the next request starts at 30.
                start = data.size
                mViewModel.getData(false, mId, start, type, personType)
            }
        }
    }

    private fun loadData(isShowLoading: Boolean) {
        start = 0
        mViewModel.getData(isShowLoading, mId, start, type, personType)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        loadData(true)
    }

    override fun onNetLoad() {
        loadData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    /**
     * 发布 / 删除作品 / 重新登录后刷新对应的列表.
     * 发布时 id 为 0, 所以不按 id 过滤; 自己的页面在 id 有效时换成新的 id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateUserPageEvent) {
        // Events for the other list type are ignored, so a works update does not reload the liked
        // list.
        if (event.type != type) return
        // Example: an own page with mId 0 that gets id 15 loads with 15 from then on. An event
        // with id 0 keeps the current id, and another user's page never changes id.
        if (personType == 1 && event.id != 0) {
            mId = event.id
        }
        // Before the view exists only the id is updated, and the first-visible load uses it.
        if (rootView != null) {
            loadData(false)
        }
    }
}

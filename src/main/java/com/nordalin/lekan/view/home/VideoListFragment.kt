/*
 * Shows a vertically paged list of short videos, moving a single player view into whichever page
 * is selected and starting it there. The ViewPager2 page callback drives startPlay, asks for more
 * items on reaching the last page, and pauses or resumes the preload manager while scrolling. List
 * data arrives through the view model's LiveData, which either replaces or appends to videoBeans
 * depending on mCurPos, type and isFirst; other LiveData results patch like, comment and delete
 * state in place. EventBus events update follow and like flags on matching items and can trigger a
 * full reload.
 */
package com.nordalin.lekan.view.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.FragmentVideoListBinding
import com.nordalin.lekan.enum_.VideoType
import com.nordalin.lekan.event.AttentionUserEvent
import com.nordalin.lekan.event.LikeVideoEvent
import com.nordalin.lekan.event.NotifyListEvent
import com.nordalin.lekan.event.UpdateUserPageEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelFragment
import com.nordalin.lekan.player.VideoUtils
import com.nordalin.lekan.player.cache.PreloadManager
import com.nordalin.lekan.player.controller.TikTokController
import com.nordalin.lekan.player.render.TikTokRenderViewFactory
import com.nordalin.lekan.player.videoview.IjkVideoView
import com.nordalin.lekan.view.home.adapter.ItemVideoAdapter
import com.nordalin.lekan.view.home.adapter.VideoControllerView
import com.nordalin.lekan.view.home.comment.dialog.CommentDialog
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.home.dialog.MoreDialog
import com.nordalin.lekan.view.home.dialog.MyMoreDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * uId is the owner whose works or liked videos are listed, mCurPos is the page to open and later
 * the playing page, videoBeans is the list handed to the adapter, and type picks which request
 * loads and appends more items.
 */
class VideoListFragment(val uId: Int, var mCurPos: Int, var videoBeans: ArrayList<VideoBean>, val type: VideoType) : BaseViewModelFragment<VideoListModel, FragmentVideoListBinding>() {
    /**
     * One player instance is shared by all pages and is detached and reattached on each page
     * change.
     */
    private var mVideoView: IjkVideoView? = null
    private lateinit var mController: TikTokController
    /**
     * The ViewPager2's internal RecyclerView, whose laid-out children startPlay scans for the page
     * to play.
     */
    private lateinit var mViewPagerImpl: RecyclerView
    lateinit var mAdapter: ItemVideoAdapter
    private lateinit var mPreloadManager: PreloadManager
    var commentDialog: CommentDialog? = null
    /**
     * Set by notifyData before a reload and cleared when videoData delivers, so repeated events
     * cannot stack reloads.
     */
    var isRequest: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_list
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mBinding.refresh
    }

    override fun getReplaceView(): View {
        return mBinding.refresh
    }

    /**
     * The preload manager and player must exist before the pager is wired, because the page
     * callback and startPlay use both.
     */
    override fun init(savedInstanceState: Bundle?) {
        mPreloadManager = PreloadManager.getInstance(mContext)

        initVideoView()
        initViewPager()
        registerObserver()

    }

    private fun initVideoView() {
        mVideoView = IjkVideoView(mContext)
        mVideoView?.run {
            setRenderViewFactory(TikTokRenderViewFactory.create())
            setLooping(true)
            setEnableAccurateSeek(true)
            // mController is lateinit and only assigned here, so initVideoView must run before any
            // startPlay.
            mController = TikTokController(mContext)
            setVideoController(mController)
        }
    }

    /**
     * Stays true until the first posted load check below; for non-home lists it decides whether a
     * videoData delivery is the first load or a later one.
     */
    private var isFirst = true
    private fun initViewPager() {
        val viewPager: ViewPager2 = mBinding.viewPager
        // Opened at the top, four pages are kept on each side; opened elsewhere, the whole list is
        // kept, so a list of 20 opened at index 5 keeps 20.
        val preloadNum = if (mCurPos == 0) 4 else videoBeans.size
        viewPager.offscreenPageLimit = preloadNum
        mAdapter = ItemVideoAdapter(videoBeans)
        viewPager.apply {
            adapter = mAdapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            setCurrentItem(mCurPos, false)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // True while moving toward lower indexes; passed to the preload manager so it preloads
            // in that direction.
            private var mIsReverseScroll: Boolean = false
            private var mCurItem = 0
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position here is the first visible page, so dragging back from 3 shows 2, which
                // is below mCurItem and marks the scroll as reverse; while it still equals
                // mCurItem the direction is left unchanged.
                if (position == mCurItem) {
                    return
                }
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // startPlay sets mCurPos, so reselecting the playing page does not restart it.
                if (position == mCurPos) return
                startPlay(position)
                // The last page asks for more starting at the current size, so with 10 items
                // reaching index 9 requests start 10, without a loading indicator.
                if (position == videoBeans.size - 1) {
                    getVideoList(videoBeans.size, false)
                }
            }


            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The page at drag start is the reference for the direction check in
                    // onPageScrolled.
                    mCurItem = mBinding.viewPager.currentItem
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    /**
                     * 滚动停止, 恢复预加载任务
                     */
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    /**
                     * 页面滚动中, 暂停预加载任务
                     */
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
        // Child 0 of a ViewPager2 is its RecyclerView.
        mViewPagerImpl = viewPager.getChildAt(0) as RecyclerView
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    fun startPlay(position: Int) {
        // Only laid-out children are searched and each page is identified by its Int tag; if the
        // target page is not laid out, nothing plays.
        val count = mViewPagerImpl.childCount
        for (i in 0 until count) {
            val itemView = mViewPagerImpl.getChildAt(i)
            val container = itemView.findViewById<FrameLayout>(R.id.container)
            val controllerView = itemView.findViewById<VideoControllerView>(R.id.videoController)
            val pos = itemView.tag as Int
            if (pos == position) {
                // The player is released and removed from its old container first, since an
                // Android view can have only one parent and addView would otherwise throw.
                mVideoView?.release()
                VideoUtils.removeViewFromParent(mVideoView)
                // 设置视频地址
                val videoBean = videoBeans[position]
                val playUrl = mPreloadManager.getPlayUrl(videoBean.media_url)
                mVideoView?.setUrl(playUrl)
                // Reports the view of this video through the view model.
                mViewModel.videoBrowser(videoBeans[position].id)
                mController.addControlComponent(controllerView, true)

                // 布局添加IJKPlayer
                container.addView(mVideoView, 0)
                mVideoView?.start()


                mCurPos = position
                /**
                 * 点击事件
                 */
                controllerViewClick(controllerView)
                break
            }
        }
    }

    private fun controllerViewClick(controllerView: VideoControllerView?) {
        controllerView?.setListener(object : VideoControllerView.ControllerViewListener {

            override fun iconClick(videoData: VideoBean?, position: Int) {
                videoData?.let {
                    HomePageActivity.start(requireContext(), it.uid)
                }
            }

            override fun addClick(videoData: VideoBean?, position: Int) {
                videoData?.let {
                    if (isLogin()) {
                        // An existing attention_id means unfollow (2), otherwise follow (1); the
                        // add icon view is passed so the result can update it.
                        mViewModel.follow(it.uid, if (it.attention_id > 0) 2 else 1, mAdapter.getViewByPosition(position, R.id.add_iv) as AppCompatImageView)
                    }
                }
            }

            override fun loveState(isLiked: Boolean, videoBean: VideoBean?, position: Int) {
                videoBean?.let {
                    if (isLogin()) {
                        mViewModel.loveState(isLiked, videoBean, position)
                    }
                }
            }

            override fun commentClick(videoData: VideoBean?, position: Int) {
                // The dialog is created once and reused; only its video bean changes per open.
                if (commentDialog == null) {
                    commentDialog = CommentDialog(this@VideoListFragment)
                }
                commentDialog?.setVideoBean(mAdapter.data[position])
                commentDialog?.show()
            }

            override fun moreClick(videoBean: VideoBean?, position: Int) {
                // Only the owner's own works list gets the dialog with a delete option; the
                // deletion result comes back through deleteSuccess.
                if (type == VideoType.WORKS && uId == SpHelper.getUserId()) {
                    val dialog = MyMoreDialog(mContext, videoBeans[position].download_url, videoBeans[position].id)
                    dialog.show(requireActivity().supportFragmentManager, "MyMoreDialog")
                    dialog.setOnDeleteListener(object : MyMoreDialog.DeleteListener {
                        override fun onclick() {
                            mViewModel.deleteWorkVideo(videoBeans[position].id, position)
                        }
                    })
                } else {
                    val dialog = MoreDialog(mContext, videoBeans[position].download_url, videoBeans[position].id)
                    dialog.show(requireActivity().supportFragmentManager, "MoreDialog")
                }
            }

            override fun playStateChanged(state: Int, videoBean: VideoBean?, position: Int) {
            }

            override fun doubleClick(isLiked: Boolean, videoBean: VideoBean?, position: Int) {
                if (videoBean != null) {
                    // A double tap only likes an unliked video (like_id 0) and never unlikes.
                    if (isLogin() && videoBeans[position].like_id == 0) {
                        mViewModel.loveState(isLiked, videoBean, position)
                    }
                }
            }
        })
    }

    private fun registerObserver() {
        mViewModel.videoData.observe(viewLifecycleOwner, Observer {
            // Clearing this lets a later NotifyListEvent start another reload.
            isRequest = false
            // A home list at position 0, or any list refreshed or reloaded (position reset to 0
            // after its first entry), is a fresh load, so the old items are dropped before the new
            // ones are added.
            val fresh = mCurPos == 0 && (type == VideoType.HOME || !isFirst)
            if (fresh) {
                videoBeans.clear()
            }
            val oldSize = videoBeans.size
            videoBeans.addAll(it)
            if (fresh) {
                mBinding.viewPager.setCurrentItem(mCurPos)
                // Posted because startPlay only finds pages among the pager's laid-out children.
                mBinding.viewPager.post(Runnable {
                    startPlay(mCurPos)
                })
                mAdapter.notifyDataSetChanged()
            } else {
                // A non-home list that is still on its first load starts the passed-in item. Later
                // loads insert the appended range starting at oldSize.
                if (type != VideoType.HOME && isFirst) {
                    mBinding.viewPager.post {
                        startPlay(mCurPos)
                    }
                } else {
                    // With oldSize 10 and 5 new items, positions 10 to 14 are inserted.
                    mAdapter.notifyItemRangeInserted(oldSize, it.size)
                }
            }
        })

        /**
         *  布局完成后请求数据, 非首页类型第一次进入时跳过请求
         */
        mBinding.refresh.post(Runnable {
            // For a non-home list the first pass only clears isFirst, so later refreshes at
            // position 0 count as fresh loads in the observer above.
            if (!isFirst || type == VideoType.HOME) {
                mViewModel.getVideoList(mCurPos, true)
            } else {
                isFirst = false
            }

        })

        mViewModel.likeSuccess.observe(viewLifecycleOwner, Observer {
            // The result applies to the liked item, which may no longer be the current one (or laid
            // out). The count moves by one, so 10 becomes 11 on a like and 9 on an unlike.
            val pos = mViewModel.likePosition
            // The flag is written to both videoBeans and the adapter's data.
            videoBeans[pos].like_id = if (it) 1 else 0
            mAdapter.data[pos].like_id = if (it) 1 else 0
            // getViewByPosition may give null when the page is not laid out; the ?. calls below
            // then skip the view and only the data changes.
            val loveView = mAdapter.getViewByPosition(pos, R.id.love_iv) as AppCompatImageView?
            if (it) {
                loveView?.setImageDrawable(resources.getDrawable(R.drawable.love_red))
            } else {
                loveView?.setImageDrawable(resources.getDrawable(R.drawable.love_white))
            }
            mAdapter.data[pos].like_count = mAdapter.data[pos].like_count + (if (it) 1 else -1)
            val loveTv = mAdapter.getViewByPosition(pos, R.id.love_num_tv) as TextView?
            loveTv?.text = mAdapter.data[pos].like_count.toString()
        })


        mViewModel.deleteSuccess.observe(viewLifecycleOwner, Observer {
            // The index comes from deleteWorkVideo; the event tells other screens that this user's
            // page changed.
            videoBeans.removeAt(it)
            mAdapter.notifyItemRemoved(it)
            EventBusManager.postEvent(UpdateUserPageEvent(uId, 1))
        })

        mViewModel.videoBean.observe(viewLifecycleOwner, Observer {
            // The updated bean replaces the playing item, and only its comment count is redrawn.
            videoBeans[mCurPos] = it
            val commentTv: TextView = mAdapter.getViewByPosition(mCurPos, R.id.comment_num_tv) as TextView
            commentTv.text = it.comment_count.toString()
        })


    }

    override fun getViewModel(): VideoListModel {
        return createModel(this, VideoListModel::class.java)
    }

    override fun onNetLoad() {
        // Resetting to 0 makes the next videoData delivery a fresh load for home lists, and for
        // others once isFirst is false; onNetLoad shows the loading indicator and refreshData does
        // not.
        mCurPos = 0
        getVideoList(0, true)
    }

    override fun refreshData() {
        mCurPos = 0
        getVideoList(0, false)
    }

    override fun onResume() {
        super.onResume()
        // Both conditions are needed: onHiddenChanged resumes only when resumed, and this resumes
        // only when not hidden.
        if (!isHidden) {
            mVideoView?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()

    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mVideoView?.pause()
        } else {
            if (isResumed) {
                mVideoView?.resume()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the follow icon as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            START_HOME_PAGE -> {
                val attention = data?.getBooleanExtra("isFollow", false)
                val addView: AppCompatImageView = mAdapter.getViewByPosition(mCurPos, R.id.add_iv) as AppCompatImageView
                // A followed user hides the add icon and an unfollowed one shows it.
                if (attention!!) {
                    addView.visibility = View.GONE
                } else {
                    addView.visibility = View.VISIBLE
                }
            }
        }
    }


    companion object {
        private const val START_LOGIN = 100
        private const val START_HOME_PAGE = 101
    }


    /**
     * A no-argument constructor, giving a home list with no user, no items and position 0.
     */
    constructor() : this(0, 0, ArrayList<VideoBean>(), VideoType.HOME)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistration is done in onDestroyOptionsMenu below.
        EventBusManager.register(this)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAttentionUser(event: AttentionUserEvent) {
        // The playing page's icon is set directly; the loop below skips that index so only the
        // other pages are rebound.
        if (videoBeans[mCurPos].uid == event.uId) {
            val addView: AppCompatImageView = mAdapter.getViewByPosition(mCurPos, R.id.add_iv) as AppCompatImageView
            if (event.type == 1) addView.visibility = View.GONE else addView.visibility = View.VISIBLE
        }
        for (index in 0 until videoBeans.size) {
            if (videoBeans[index].uid == event.uId) {
                // Type 1 marks every item by that user as followed; any other type clears it.
                videoBeans[index].attention_id = if (event.type == 1) 1 else 0
                if (index != mCurPos) {
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVideoLike(event: LikeVideoEvent) {
        var isChange: Boolean = false
        // Every item with the event's id takes like_id from the event's type, and the list is
        // redrawn only when at least one matched.
        videoBeans.forEach {
            if (it.id == event.id) {
                isChange = true
                it.like_id = event.type
            }
        }
        if (isChange) {
            mAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(event: NotifyListEvent) {
        // Reloads only while resumed and with no reload pending; the player is paused first and
        // onNetLoad restarts at position 0.
        if (isResumed && !isRequest) {
            isRequest = true
            mVideoView?.pause()
            onNetLoad()
        }
    }

    fun isLogin(): Boolean {
        // An empty token opens login with START_LOGIN and returns false, so callers skip their
        // action.
        if (TextUtils.isEmpty(SpHelper.getUserToken())) {
            LoginActivity.start(this, START_LOGIN)
            return false
        }
        return true
    }

    fun startHomePage() {
        HomePageActivity.start(requireContext(), videoBeans[mCurPos].uid)
    }

    fun getVideoList(start: Int, isShowLoading: Boolean) {
        // WORKS and LOVE use the same request for uId, differing only in the last argument, 1 or
        // 2; any other type requests nothing.
        when (type) {
            VideoType.HOME -> mViewModel.getVideoList(start, isShowLoading)
            VideoType.FOLLOW -> mViewModel.getFollowList(start, isShowLoading)
            VideoType.WORKS -> mViewModel.getWorkVideoList(isShowLoading, uId, start, 1)
            VideoType.LOVE -> mViewModel.getWorkVideoList(isShowLoading, uId, start, 2)
            else -> {
            }
        }
    }
}

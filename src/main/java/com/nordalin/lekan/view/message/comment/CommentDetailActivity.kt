/*
 * Shows one video with like, follow, comment and share controls, opened through start with ids
 * taken from a message. initView reads the extras, registers a data observer and then asks the
 * view model for comment details (type 0) or like details (any other type). The player is built
 * and started only on the first data emission. Later emissions reopen the comment dialog according
 * to type and news_info.genre. The lifecycle callbacks at the end pause, resume and release the
 * player once it exists.
 */
package com.nordalin.lekan.view.message.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.NewsInfo
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.databinding.ActivityCommentDetailBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.player.controller.TikTokController
import com.nordalin.lekan.player.render.TikTokRenderViewFactory
import com.nordalin.lekan.player.videoview.IjkVideoView
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.comment.widget.TikTokView
import com.nordalin.lekan.view.home.dialog.MoreDialog
import com.nordalin.lekan.view.message.dialog.DetailCommentDialog
import com.gyf.immersionbar.ImmersionBar
import com.like.LikeButton
import com.like.OnLikeListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommentDetailActivity : BaseViewModelActivity<CommentDetailModel, ActivityCommentDetailBinding>(), OnBindingOnClick {
    /**
     * Request id from the "id" extra; it is 0 when the extra is absent.
     */
    private var id = 0
    private lateinit var mController: TikTokController
    private var mVideoView: IjkVideoView? = null
    /**
     * 0 requests comment details; any other value requests like details and changes how the
     * observer reacts.
     */
    private var type = 0 //0-者评论 1-喜欢视频
    private lateinit var commentDialog: DetailCommentDialog
    /**
     * Keeps the player from being built again when data emits more than once, including the
     * emission the observer itself causes.
     */
    private var isFirst = true
    override fun getLayoutId(): Int {
        return R.layout.activity_comment_detail
    }

    override fun getReplaceView(): View {
        return mBinding.container
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).reset().init();
        mBinding.click = this
        mBinding.vm = mViewModel
        // initData has to run before register and the request below, because both read id, type
        // and newsInfo.
        initData()
        register()

        mBinding.loveIv.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                //点赞
                mViewModel.data.value?.let { mViewModel.loveState(true, it.video_info.id, mBinding.loveNumTv) }
            }

            override fun unLiked(likeButton: LikeButton?) {
                //取消点赞
                mViewModel.data.value?.let { mViewModel.loveState(false, it.video_info.id, mBinding.loveNumTv) }
            }

        })

        mBinding.player.listener = object : TikTokView.ControllerViewListener {
            override fun doubleClick() { //双击点赞
                // A double tap only likes a video that has no like yet (like_id 0); it never
                // unlikes.
                if (mViewModel.data.value!!.video_info.like_id == 0) {
                    mViewModel.loveState(true, mViewModel.data.value!!.video_info.id, mBinding.loveNumTv)
                    mBinding.loveIv.isLiked = true
                }
            }
        }

        if (type == 0) mViewModel.commentDetail(id)//评论
        else mViewModel.likeDetail(id)//喜欢
    }

    private fun initData() {
        id = intent.getIntExtra("id", 0)
        type = intent.getIntExtra("type", 0)
        // Missing extras default to 0, so a launch without notification ids still builds a
        // NewsInfo.
        mViewModel.newsInfo = NewsInfo(intent.getIntExtra("comment_id", 0), intent.getIntExtra("genre", 0), intent.getIntExtra("reply_id", 0)) //通知回复跳转
    }

    private fun register() {
        mViewModel.data.observe(this, Observer {
            if (isFirst) {
                // Flips to false, so later emissions skip the player setup.
                isFirst = !isFirst
                initVideoView()
                start()
            }
            if (type == 0) showCommentDialog()//展示打开评论弹窗
            else { //展示喜欢列表（区分二级评论类型展示一级或者二级评论）
                // Only second-level replies (genre above 1) open the dialog on the like path.
                if (it.news_info.genre > 1) {
                    //二级评论回调
                    mViewModel.data.value = mViewModel.data.value?.apply {
                        news_info.genre = 1
                    }
                    showCommentDialog()
                }
            }
        })
    }

    private fun initVideoView() {
        mVideoView = IjkVideoView(this)
        mVideoView!!.setRenderViewFactory(TikTokRenderViewFactory.create())
        mVideoView?.setEnableAccurateSeek(true)
        mVideoView?.setLooping(true)
        mController = TikTokController(this)
        mVideoView?.setVideoController(mController)
    }

    private fun start() {
        // Takes the URL from data already delivered, which is why start runs only from the
        // observer.
        mVideoView?.setUrl(mViewModel.data.value?.video_info?.media_url)
        mController.addControlComponent(mBinding.player, true)
        // Index 0 places the video beneath the container's other children, so the overlay controls
        // stay on top.
        mBinding.container.addView(mVideoView, 0)
        mVideoView?.start()
    }


    override fun onClick(view: View) {
        var video_info: VideoBean? = null
        when (view.id) {
            R.id.add_iv -> {
                video_info = mViewModel?.data?.value?.video_info
                // The follow button is hidden before the request is made, and the view is passed
                // to follow.
                view.visibility = View.GONE
                video_info?.run {
                    mViewModel.follow(uid, 1, view) //关注
                }
            }
            R.id.comment_iv -> showCommentDialog()
            R.id.icon_iv -> {
                mViewModel.data.value?.video_info?.let {
                    HomePageActivity.start(this, it.uid)
                }
            }
            R.id.more_iv -> {
                mViewModel.data.value?.video_info?.let {
                    MoreDialog(
                        this,
                        it.media_url,
                        it.id
                    ).show(supportFragmentManager, "MoreDialog")
                }
            }
        }
    }

    //展示评论弹窗
    private fun showCommentDialog() {
        // The dialog is created once and reused. Each call hands it the latest data before showing
        // it.
        if (!this::commentDialog.isInitialized) commentDialog = DetailCommentDialog(this)
        mViewModel.data.value?.run {
            commentDialog.setVideoBean(this)
        }
        commentDialog.show()
    }

    override fun getViewModel(): CommentDetailModel {
        return ViewModelProviders.of(this).get(CommentDetailModel::class.java)
    }

    /**
     * 重新加载
     */
    override fun onNetLoad(it: View) {
        // Repeats the same request initView made, chosen by type.
        if (type == 0) mViewModel.commentDetail(id)//评论
        else mViewModel.likeDetail(id)//喜欢
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        // Returning null means the screen has no pull-to-refresh layout.
        return null
    }


    companion object {
        /**
         * Packs the ids into extras whose keys must match those read in initData.
         */
        fun start(context: Context, id: Int, type: Int, reply_id: Int, comment_id: Int, genre: Int) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("reply_id", reply_id)//回复id
            intent.putExtra("comment_id", comment_id)//父级评论id
            intent.putExtra("genre", genre)//是否一级评论
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // mVideoView stays null until the first data arrives, so this call does nothing before
        // then. The same holds for pause and release.
        mVideoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }
}

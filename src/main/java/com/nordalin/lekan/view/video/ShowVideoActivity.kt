/*
 * Opens a screen that plays a list of videos in a VideoListFragment. The companion start packs a
 * user id, a start position, the list as a JSON string and a VideoType into the intent, under keys
 * that initData reads back. initView runs in a fixed order: reset the immersion bar, read the
 * extras and build the fragment, set the player config, then attach the fragment. The fragment
 * must be built before showFragment runs, because videoFragment is lateinit.
 */
package com.nordalin.lekan.view.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.databinding.ActivityShowVideoBinding
import com.nordalin.lekan.enum_.VideoType
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.home.VideoListModel
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ShowVideoActivity : BaseViewModelActivity<VideoListModel, ActivityShowVideoBinding>() {

    /**
     * Assigned only in initData, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoFragment: VideoListFragment
    private val supportManager by lazy {
        supportFragmentManager
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_video
    }

    override fun getReplaceView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).reset().init();
        initData()
        // Passes the Ijk player factory to VideoViewManager's static config, after the extras are
        // read and before the fragment is attached.
        setIjkPlayerConfig()
        showFragment()
    }

    private fun initData() {
        mBinding.backIv.setOnClickListener { finish() }
        // Missing extras fall back to 0 for both the user id and the start position.
        val id = intent.getIntExtra("uId", 0)
        val mCurPos = intent.getIntExtra("mCurPos", 0)
        val type = intent.getSerializableExtra("type") as VideoType
        // The TypeToken keeps the generic element type, so Gson builds VideoBean items and not
        // plain maps.
        val videoBeans = Gson().fromJson<ArrayList<VideoBean>>(
            intent.getStringExtra("videoBeans"),
            object : TypeToken<ArrayList<VideoBean>>() {}.type
        )
        videoFragment = VideoListFragment(id, mCurPos, videoBeans, type)
    }

    override fun onNetLoad(it: View) {
    }

    private fun showFragment() {
        val transaction = supportManager.beginTransaction()
        if (!videoFragment.isAdded) {
            // replace: a recreated screen drops the list its fragment manager restored
            transaction.replace(R.id.frame_layout, videoFragment, "NewVideoFragment")
        } else {
            transaction.show(videoFragment)
        }
        // commit schedules the transaction, so the fragment is attached after initView returns and
        // not right away.
        transaction.commit()
    }

    private fun setIjkPlayerConfig() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    override fun getViewModel(): VideoListModel {
        return createModel(this, VideoListModel::class.java)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    companion object {
        /**
         * The list goes over as JSON because initData turns it back into objects with Gson; these
         * keys must match the ones read there.
         */
        fun start(
            mContext: Context,
            uId: Int,
            mCurPos: Int,
            videoBeans: ArrayList<VideoBean>,
            type: VideoType,
        ) {
            val intent = Intent(mContext, ShowVideoActivity::class.java)
            intent.putExtra("uId", uId)
            intent.putExtra("mCurPos", mCurPos)
            intent.putExtra("videoBeans", Gson().toJson(videoBeans))
            intent.putExtra("type", type)
            mContext.startActivity(intent)
        }
    }
}

/*
 * A FrameLayout overlay that the player drives as a control component: attach hands it a
 * ControlWrapper, and the player then calls onPlayStateChanged, setProgress and
 * onVisibilityChanged to update the thumbnail, play icon and bottom progress bar. The adapter
 * calls setVideoData on each bind, and that stored video and position go out with every
 * ControllerViewListener callback for icon, add, comment, love, more, double tap and state
 * changes. A single tap on thumbFm toggles playback and a double tap asks for a like. While the
 * seek bar is dragged, mIsDragging blocks progress updates until release seeks the player.
 */
package com.nordalin.lekan.view.home.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.databinding.ItemVideoControllerViewBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class VideoControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener,
    IControlComponent, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Null until initView binds the inflated layout; methods that touch views return early while
     * it is null.
     */
    private var mBinding: ItemVideoControllerViewBinding? = null
    private var listener: ControllerViewListener? = null

    fun setListener(listener: ControllerViewListener?) { this.listener = listener }
    /**
     * Created lazily on the first touch that reaches thumbFm.
     */
    private val mGestureDetector: GestureDetector by lazy {
        GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout passes, so a double tap does not also toggle
            // playback.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                mControlWrapper?.togglePlay()
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                // Only an unliked video (like_id 0) sends the request with isLiked true;
                // double-tapping a liked video does nothing.
                if (videoData?.like_id==0){
                    videoData?.let { listener?.doubleClick(true,it,position) }
                }
                return super.onDoubleTap(e)
            }
        })
    }
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch, so setProgress stops moving the bar
     * under the user's finger.
     */
    private var mIsDragging = false
    /**
     * Never reassigned in this class, so every bottom-progress branch runs.
     */
    private var mIsShowBottomProgress = true
    /**
     * Set by attach; the seek bar handlers dereference it with !!, so they need attach to have run
     * first.
     */
    private var mControlWrapper: ControlWrapper? = null
    private var videoData: VideoBean? = null
    private var position: Int = 0




    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated with attachToRoot false and added after binding, so the root joins this view
        // exactly once.
        val contentView: View = LayoutInflater.from(context).inflate(
            R.layout.item_video_controller_view,
            this,
            false
        )
        mBinding = DataBindingUtil.bind(contentView)
        initOnClick()
        addView(mBinding?.root)
    }

    private fun initOnClick() {
        mBinding?.run {
            commentIv.setOnClickListener(this@VideoControllerView)
            addIv.setOnClickListener(this@VideoControllerView)
            iconIv.setOnClickListener(this@VideoControllerView)
            loveIv.setOnClickListener(this@VideoControllerView)
            moreIv.setOnClickListener(this@VideoControllerView)
            thumbFm.setOnClickListener(this@VideoControllerView)
            // thumbFm gets a touch listener as well as a click listener; onTouch feeds its events
            // to the gesture detector.
            thumbFm.setOnTouchListener(this@VideoControllerView)
            bottomProgress.setOnSeekBarChangeListener(this@VideoControllerView)
        }
    }



    fun setVideoData(videoBean: VideoBean,position: Int) {
        this@VideoControllerView.videoData = videoBean
        this@VideoControllerView.position = position
        mBinding?.setData(videoBean)
        mBinding?.executePendingBindings()
    }




    override fun onPlayStateChanged(playState: Int) {

        // The listener hears every state, even before the binding check.
        listener?.playStateChanged(playState,videoData,position)
        val binding = mBinding ?: return
        when (playState) {
            VideoView.STATE_ERROR -> Toast.makeText(
                context,
                R.string.dkplayer_error_message,
                Toast.LENGTH_SHORT
            ).show()
            VideoView.STATE_IDLE -> {
                binding.thumbIv.visibility = View.VISIBLE
                binding.bottomProgress.progress = 0
                binding.bottomProgress.secondaryProgress = 0
            }
            VideoView.STATE_PREPARED, VideoView.STATE_PLAYBACK_COMPLETED, VideoView.STATE_BUFFERED -> {
                binding.bottomProgress.progress = 0
                binding.bottomProgress.secondaryProgress = 0
            }
            // startProgress makes the wrapper call setProgress repeatedly from here on.
            VideoView.STATE_PLAYING -> {
                binding.thumbIv.visibility = View.GONE
                binding.playIv.visibility = View.GONE
                if (mIsShowBottomProgress) {
                    binding.bottomProgress.visibility = View.VISIBLE
                }
                mControlWrapper?.startProgress()
            }
            VideoView.STATE_PAUSED -> {
                binding.thumbIv.visibility = View.GONE
                binding.playIv.visibility = View.VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) { }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }


    /**
     * Example: position 30000, duration 120000 and a max of 1000 give 0.25 × 1000 = 250. Float
     * math stops the integer division from truncating to 0.
     */
    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) {
            return
        }

        val binding = mBinding ?: return

        //更新进度
        if (duration > 0) {
            val pos = position * 1.0f / duration * binding.bottomProgress.max
            binding.bottomProgress.progress = pos.toInt()
        }

        //更新缓冲进度
        val percent = mControlWrapper?.bufferedPercentage ?:0
        // Buffer percent is scaled by 10, so 45 becomes 450; from 91 up the bar shows fully
        // buffered.
        if (percent >= 91) { //缓冲超过90%时显示为全部缓冲
            binding.bottomProgress.secondaryProgress = binding.bottomProgress.max
        } else {
            binding.bottomProgress.secondaryProgress = percent * 10
        }

    }

    override fun getView(): View {
        return this
    }

    /**
     * Visible controls hide the bottom bar; when they hide, the bar comes back with a 300 ms
     * fade-in.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

        val binding = mBinding ?: return

        if (isVisible) {
            if (mIsShowBottomProgress) {
                binding.bottomProgress.visibility = View.GONE
            }
        } else {
            if (mIsShowBottomProgress) {
                binding.bottomProgress.visibility = View.VISIBLE
                val animation: Animation = AlphaAnimation(0f, 1f)
                animation.duration = 300
                binding.bottomProgress.startAnimation(animation)
            }
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * thumbFm clicks match no branch here, since its taps go through onTouch.
     */
    override fun onClick(v: View?) {

        when(v?.id){
            R.id.icon_iv->listener?.iconClick(videoData,position)
            R.id.add_iv->listener?.addClick(videoData,position)
            R.id.comment_iv->listener?.commentClick(videoData,position)
            R.id.love_iv->{
                // isLiked is true when like_id is 0, so it tells the listener which way to toggle.
                videoData?.let { listener?.loveState(it.like_id == 0,it,position) }
            }
            R.id.more_iv->listener?.moreClick(videoData,position)
        }



    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // thumbFm is the only view given this listener; any other view's touch is consumed.
        return if (v?.id == R.id.thumb_fm) {
            mGestureDetector.onTouchEvent(event)
        } else true
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}


    /**
     * Stopping progress and fade-out keeps updates from overwriting the drag and keeps the
     * controls on screen.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mIsDragging = true
        mControlWrapper!!.stopProgress()
        mControlWrapper!!.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mIsDragging = false
        val duration = mControlWrapper!!.duration
        // Example: duration 200000, progress 500 and max 1000 give 100000. Multiplying in Long
        // before dividing keeps the fraction.
        val newPosition = duration * seekBar!!.progress.toLong() / (mBinding?.bottomProgress?.max!!).toLong()
        mControlWrapper!!.seekTo(newPosition)
        mControlWrapper!!.startProgress()
        mControlWrapper!!.startFadeOut()
    }


    /**
     * Every callback carries the bound video, which may be null before setVideoData, and its
     * adapter position.
     */
    interface ControllerViewListener{
        fun addClick(videoData: VideoBean?,position: Int)
        fun iconClick(videoData: VideoBean?,position: Int)
        fun commentClick(videoData: VideoBean?,position: Int)
        fun moreClick(videoBean: VideoBean?,position: Int)
        fun loveState(isLiked:Boolean,videoBean: VideoBean?,position: Int)
        fun doubleClick(isLiked:Boolean,videoBean: VideoBean?,position: Int)
        fun playStateChanged(state: Int,videoBean: VideoBean?,position: Int)
    }
}

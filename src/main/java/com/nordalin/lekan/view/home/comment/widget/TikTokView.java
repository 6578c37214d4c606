/*
 * Control overlay for a video player that inflates a play icon, a thumbnail and a bottom seek bar,
 * and drives them from the player's ControlWrapper. attach must supply the wrapper before any tap,
 * play-state or progress callback arrives, because all of them call into it. Play-state changes
 * toggle the thumbnail, icon and bar and start progress polling once playback runs. setProgress
 * then writes the played and buffered positions into the bar. A user drag pauses that polling and
 * seeks when the finger lifts. A single tap toggles playback, and a double tap is handed to the
 * listener.
 */
package com.nordalin.lekan.view.home.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.nordalin.lekan.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import com.galsavex.video.player.OnPlayStateChangeListener;

/**
 * 视频预览控制层
 */

public class TikTokView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Receives double taps from the gesture detector; it must be assigned before a double tap can
     * reach the view, because onDoubleTap calls it directly.
     */
    public interface ControllerViewListener {
        void doubleClick();
    }

    private ControlWrapper mControlWrapper;

    /**
     * True while the user drags the seek bar; setProgress returns early then, so polling does not
     * move the thumb under the finger.
     */
    private boolean mIsDragging = false;
    private boolean mIsShowBottomProgress = true;

    private GestureDetector mGestureDetector;

    private ImageView playIv;
    private SeekBar mBottomProgress;

    private ImageView thumbIv;

    /**
     * Touch slop in pixels for this display; in onTouchEvent, movement smaller than this on both
     * axes between press and release counts as a click.
     */
    private int mScaledTouchSlop;
    private int mStartX, mStartY;

    public ControllerViewListener listener;

    public TikTokView(Context context) {
        super(context);
        init();
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout_tiktok_controller, this, true);
        playIv = findViewById(R.id.play_iv);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mBottomProgress.setOnSeekBarChangeListener(this);
        thumbIv = findViewById(R.id.thumb_iv);
        // onSingleTapConfirmed fires only after the double-tap timeout has passed without a second
        // tap, so a double tap never also toggles playback.
        mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mControlWrapper.togglePlay();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.doubleClick();
                return super.onDoubleTap(e);
            }
        });
        // The touch listener sees each event before onTouchEvent, and its return value decides
        // whether onTouchEvent runs for that event.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下的时候
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true on the press keeps the following move and release events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP://抬起的时候
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // Example: with a slop of 16 px, a release 10 px right and 5 px down from the
                // press is a click, while one 20 px to the side is not.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The bottom bar shows only while the rest of the controller is hidden. Showing the controller
     * hides the bar, and hiding the controller fades the bar back in over 300 ms, gated by
     * mIsShowBottomProgress.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(GONE);
            }
        } else {
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(VISIBLE);
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(300);
                mBottomProgress.startAnimation(fade);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The external listener is told of every state before this view updates its own widgets.
        if(changeListener != null){
            changeListener.changed(playState);
        }
        switch (playState) {
            // On returning to idle, the thumbnail is shown again and both progress layers are
            // cleared.
            case VideoView.STATE_IDLE:
                thumbIv.setVisibility(VISIBLE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                thumbIv.setVisibility(GONE);
                playIv.setVisibility(GONE);
                if (mIsShowBottomProgress) {
                    mBottomProgress.setVisibility(VISIBLE);
                }
                // Progress polling is started only in STATE_PLAYING.
                mControlWrapper.startProgress();
                break;
            // The thumbnail is hidden and the play icon shown over the paused frame.
            case VideoView.STATE_PAUSED:
                thumbIv.setVisibility(GONE);
                playIv.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                Toast.makeText(getContext(),R.string.dkplayer_error_message,Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_BUFFERED:
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            // Scales the position into the bar's range in floating point, since integer division
            // would give 0 for any position below duration. For example, 15000 of 60000 ms with a
            // max of 1000 gives 250. The duration check avoids dividing by zero before the length
            // is known.
            int pos = (int) (1.0 * position / duration * mBottomProgress.getMax());
            mBottomProgress.setProgress(pos);
        }
        // The buffer percentage maps to percent times ten, so 50 gives 500; from 91 upward the
        // secondary layer is set straight to the bar's max.
        int percent = mControlWrapper.getBufferedPercentage();
        if (percent >= 91) {
            mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
        } else {
            mBottomProgress.setSecondaryProgress(percent * 10);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    private OnPlayStateChangeListener changeListener;

    /**
     * Registers the callback that onPlayStateChanged invokes first for every state; passing null
     * turns forwarding off.
     */
    public void setPlayChangeListener(OnPlayStateChangeListener listener){
        this.changeListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops polling and auto-hide so that neither fights the drag; onStopTrackingTouch
        // restarts both after seeking.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        long duration = mControlWrapper.getDuration();
        // Maps the bar position back to a time using long arithmetic. For example, a duration of
        // 60000 ms, progress 500 and max 1000 seek to 30000 ms.
        long newPosition = (duration * seekBar.getProgress()) / mBottomProgress.getMax();
        mControlWrapper.seekTo(newPosition);
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}

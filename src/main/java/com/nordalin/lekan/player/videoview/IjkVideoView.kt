/*
 * A DKVideoPlayer VideoView that can seek to the exact frame instead of the nearest key frame.
 * seekTo tries that path first. It falls back to the inherited seek when the option is off, the
 * player is not in a playback state, or the exact seek is not possible.
 */
package com.nordalin.lekan.player.videoview

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.util.AttributeSet
import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.VideoView

/**
 * 列表 / 详情页使用的播放器 View（DKVideoPlayer 的 VideoView）
 *
 * 增加 setEnableAccurateSeek：开启后拖动进度按帧精确定位（系统播放内核 API 26+ 用 SEEK_CLOSEST），
 * 否则按关键帧定位（VideoView 默认行为）。
 */
class IjkVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    private var mEnableAccurateSeek = false

    /**
     * 是否精确 seek，默认关闭
     */
    fun setEnableAccurateSeek(isEnable: Boolean) {
        mEnableAccurateSeek = isEnable
    }

    override fun seekTo(pos: Long) {
        // Short-circuit order keeps accurateSeek from running unless the option is on and playback
        // is active.
        if (mEnableAccurateSeek && isInPlaybackState() && accurateSeek(pos)) {
            return
        }
        super.seekTo(pos)
    }

    /**
     * 系统播放内核的精确 seek，内核不支持时返回 false 交给默认 seek
     */
    private fun accurateSeek(pos: Long): Boolean {
        // SEEK_CLOSEST needs API 26, so older systems use the default seek.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        // Only the system MediaPlayer kernel is handled; any other kernel falls back.
        val player = mMediaPlayer as? AndroidMediaPlayer ?: return false
        return try {
            // Reflection reads the wrapped MediaPlayer. Any failure returns false, so the default
            // seek runs.
            val field = AndroidMediaPlayer::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            val mediaPlayer = field.get(player) as? MediaPlayer ?: return false
            mediaPlayer.seekTo(pos, MediaPlayer.SEEK_CLOSEST)
            true
        } catch (e: Exception) {
            false
        }
    }
}

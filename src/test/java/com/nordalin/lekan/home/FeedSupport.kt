package com.nordalin.lekan.home

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.player.videoview.IjkVideoView
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.main.MainActivity
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import xyz.doikki.videoplayer.player.BaseVideoView

/** Helpers for the feed tests: pages of a VideoListFragment, its player, the server's own view. */

/** The item view a VideoListFragment shows for position [pos] (null while not laid out). */
fun VideoListFragment.page(pos: Int): View? {
    val rv = mBinding.viewPager.getChildAt(0) as RecyclerView
    return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.tag == pos }
}

/** The player's state in page [pos]: null when the player is not in that page. */
fun VideoListFragment.playState(pos: Int): Int? {
    val container = page(pos)?.findViewById<FrameLayout>(R.id.container) ?: return null
    return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<IjkVideoView>().firstOrNull()?.currentPlayState
}

/** The 推荐 feed of a started MainActivity, once its first video plays. */
fun LeKanTest.feedOf(activity: MainActivity): VideoListFragment {
    lateinit var f: VideoListFragment
    waitUntil {
        f = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].childFragmentManager.fragments
            .filterIsInstance<VideoListFragment>()[0]
        f.playState(0) == BaseVideoView.STATE_PLAYING
    }
    return f
}

/** Swipes page by page, as a user does, to [to]. */
fun LeKanTest.swipe(f: VideoListFragment, to: Int) {
    while (f.mBinding.viewPager.currentItem != to) {
        val next = f.mBinding.viewPager.currentItem + if (to > f.mBinding.viewPager.currentItem) 1 else -1
        f.mBinding.viewPager.setCurrentItem(next, false)
        waitUntil { f.playState(next) == BaseVideoView.STATE_PLAYING }
    }
}

/** The resource a heart ImageView shows. */
fun heart(v: View): Int = shadowOf((v as android.widget.ImageView).drawable).createdFromResId

fun liked(v: View) = heart(v) in listOf(R.drawable.love_red, R.drawable.red_love_img)

/** A field the app's beans leave out (browse_count), read straight from the server's answer. */
fun serverVideo(baseUrl: String, id: Int, token: String = ""): JsonObject {
    val c = URL(baseUrl + "mobile/videoInfo").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write("id=$id&token=${URLEncoder.encode(token, "UTF-8")}".toByteArray()) }
    return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java).getAsJsonObject("result")
}

fun ids(list: List<VideoBean>) = list.map { it.id }

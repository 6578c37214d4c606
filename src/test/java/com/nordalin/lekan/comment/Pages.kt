package com.nordalin.lekan.comment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.main.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

// Small helpers shared by the tests of the comments, the more dialog, deleting a video and the author page.

/** The video pager of a screen (home feed or ShowVideoActivity) once its current page plays. */
fun LeKanTest.videoList(activity: FragmentActivity): VideoListFragment {
    var list: VideoListFragment? = null
    waitUntil {
        list = if (activity is MainActivity) activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0]
            .childFragmentManager.fragments.filterIsInstance<VideoListFragment>().firstOrNull()
        else activity.supportFragmentManager.findFragmentByTag("NewVideoFragment") as VideoListFragment?
        list?.videoBeans?.isNotEmpty() == true && list!!.view != null &&
            list!!.mAdapter.getViewByPosition(list!!.mCurPos, R.id.videoController)?.findViewById<View>(R.id.more_iv) != null
    }
    return list!!
}

/** A button of the page that plays, e.g. R.id.comment_iv. */
fun VideoListFragment.button(id: Int): View = mAdapter.getViewByPosition(mCurPos, id)!!

/** Row i of a list, scrolled into view. */
fun LeKanTest.rowAt(rv: RecyclerView, i: Int): View {
    rv.scrollToPosition(i)
    waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
    return rv.findViewHolderForAdapterPosition(i)!!.itemView
}

/** What each row of a list shows, row by row. */
fun LeKanTest.rowTexts(rv: RecyclerView): List<String> =
    (0 until rv.adapter!!.itemCount).map { texts(rowAt(rv, it)).joinToString(" ") }

/** The first row that shows [text]. */
fun LeKanTest.row(rv: RecyclerView, text: String): View =
    rowAt(rv, rowTexts(rv).indexOfFirst { it.contains(text) }.also { check(it >= 0) { "no row with $text" } })

/** Publishes [n] private videos for the user of [token] (set-up only; PublishTest publishes through the app). */
fun publishPrivate(token: String, n: Int) {
    val client = OkHttpClient()
    repeat(n) {
        val body = FormBody.Builder().add("token", token).add("media_url", "seed/video_5.mp4")
            .add("introduction", "私密$it").add("genre", "2").build()
        client.newCall(Request.Builder().url(System.getProperty("lekan.base.url") + "mobile/publishVideo").post(body).build())
            .execute().use { check(it.body()!!.string().contains("\"code\":200")) }
    }
}

package com.nordalin.lekan.home

import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.player.cache.PreloadManager
import com.nordalin.lekan.view.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import org.junit.Test
import org.robolectric.Robolectric
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.File
import java.net.URI
import java.net.URL

/** The 推荐 feed of the home tab. */
class RecommendFeedTest : LeKanTest() {

    @Test
    fun feedPlaysCountsViewsLoadsMoreRefreshesAndReloadsOnTabReselect() {
        val first = api { videoList(0, 10, "").result!! }
        val next = api { videoList(10, 10, "").result!! }
        assertTrue("two pages in the seed", first.size == 10 && next.isNotEmpty())
        val browsed = serverVideo(server.baseUrl(), first[0].id)["browse_count"].asInt

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val f = feedOf(activity)
        // the first page of the server's list, the first video plays and shows its author and text
        assertEquals(ids(first), ids(f.videoBeans))
        assertTrue(texts(f.page(0)!!).containsAll(listOf("@" + first[0].nick_name, first[0].introduction)))
        waitUntil { serverVideo(server.baseUrl(), first[0].id)["browse_count"].asInt == browsed + 1 }
        // meanwhile the next video is preloaded into the app's cache, and plays from the cached file
        waitUntil { PreloadManager.getInstance(activity).getPlayUrl(first[1].media_url).startsWith("file:") }
        swipe(f, 1)
        val player = f.page(1)!!.findViewById<FrameLayout>(R.id.container).getChildAt(0)
        val played = BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(player) as String
        assertArrayEquals(URL(first[1].media_url).readBytes(), File(URI(played)).readBytes())

        // swiping to the last item loads the next page, which plays on
        swipe(f, 9)
        waitUntil { f.videoBeans.size == 10 + next.size }
        assertEquals(ids(first + next), ids(f.videoBeans))
        swipe(f, 10)
        assertTrue(texts(f.page(10)!!).contains(next[0].introduction))
        // (the last item asks for a further page: let that answer come before pulling)
        waitUntil { f.mViewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }

        // pull to refresh: the first page again, from its top
        f.mBinding.refresh.autoRefresh()
        waitUntil { f.videoBeans.size == 10 && f.playState(0) == BaseVideoView.STATE_PLAYING }
        assertEquals(0, f.mBinding.viewPager.currentItem)

        // reselecting 首页 reloads the same way
        swipe(f, 9)
        waitUntil { f.videoBeans.size == 10 + next.size }
        activity.findViewById<android.view.View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab).getTabAt(0)!!.select()
        waitUntil { f.videoBeans.size == 10 && f.playState(0) == BaseVideoView.STATE_PLAYING }
        assertEquals(ids(first), ids(f.videoBeans))
        controller.pause().stop().destroy()
    }
}

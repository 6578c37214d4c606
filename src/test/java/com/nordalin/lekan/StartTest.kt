package com.nordalin.lekan

import org.robolectric.RuntimeEnvironment
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.message.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The app starts from its manifest to the launcher screen with its tabs and the home feed. */
class StartTest : LeKanTest() {

    @Test
    fun startsToMainWithTabsAndFeed() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<android.view.View>(R.id.ll_main_tab).findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab)
        assertEquals(listOf("首页", "发布", "消息", "我的"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!)[0] })
        var feed: VideoListFragment? = null
        waitUntil {
            feed = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].childFragmentManager.fragments
                .filterIsInstance<VideoListFragment>().firstOrNull()
            feed?.videoBeans?.isNotEmpty() == true
        }
        assertTrue(feed!!.videoBeans.size > 1)

        // recreated on the 消息 tab (as after a process restore): the restored pages are reused, 首页 shows
        tabs.getTabAt(2)!!.select()
        val pages = controller.recreate().get().supportFragmentManager.fragments.filter { it.id == R.id.frame_layout }
        assertEquals(listOf(HomeFragment::class.java, MessageFragment::class.java), pages.map { it.javaClass })
        assertEquals(listOf(false, true), pages.map { it.isHidden })
    }
}

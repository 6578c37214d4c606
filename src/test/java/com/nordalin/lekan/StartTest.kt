package com.nordalin.lekan

import org.robolectric.RuntimeEnvironment
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J1: the app starts from its manifest to the launcher screen with its tabs and the home feed. */
class StartTest : LeKanTest() {

    @Test
    fun startsToMainWithTabsAndFeed() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<android.view.View>(R.id.ll_main_tab).findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab)
        assertEquals(listOf("首页", "发布", "消息", "我的"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!)[0] })
        var feed: VideoListFragment? = null
        waitUntil {
            feed = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].childFragmentManager.fragments
                .filterIsInstance<VideoListFragment>().firstOrNull()
            feed?.videoBeans?.isNotEmpty() == true
        }
        assertTrue(feed!!.videoBeans.size > 1)
    }
}

package com.nordalin.lekan.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.view.home.FollowFragment
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.home.adapter.FollowAdapter
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.video.ShowVideoActivity
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import xyz.doikki.videoplayer.player.BaseVideoView

/** The 关注 feed and the video screen it opens (from an author's grid: HomePageTest). */
class VideoScreenTest : LeKanTest() {

    private fun recyclerOf(root: View) = root.findViewById<RecyclerView>(R.id.recycler)

    private fun tap(rv: RecyclerView, pos: Int) {
        rv.scrollToPosition(pos)
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    /** Opens the video screen the tap started and waits until it plays. */
    private fun openVideoScreen(started: Intent): VideoListFragment {
        assertEquals(ShowVideoActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ShowVideoActivity::class.java, started).setup().get()
        lateinit var f: VideoListFragment
        waitUntil {
            f = screen.supportFragmentManager.findFragmentByTag("NewVideoFragment") as VideoListFragment
            f.playState(f.mCurPos) == BaseVideoView.STATE_PLAYING
        }
        return f
    }

    @Test
    fun followFeedLoadsMoreAndOpensTheTappedVideo() {
        SpHelper.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val homeFragment = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0]
        waitUntil { homeFragment.mBinding.vp.currentItem == 1 }
        (homeFragment.mBinding.tab.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val follow = homeFragment.childFragmentManager.fragments.filterIsInstance<FollowFragment>()[0]
        // logged out: the login prompt, no list
        waitUntil { texts(follow.requireView()).contains("您还没有登录") }

        val token = logIn("13800000004")
        val before = api { getFollowVideo(token, 0, 9).result!! }
        EventBusManager.postEvent(LoginEvent(true))
        val rv = recyclerOf(follow.requireView())
        waitUntil { ids((rv.adapter as FollowAdapter).data) == ids(before) }
        // the page's view made anew, as a pager does with a page out of reach: the same list, handled once
        homeFragment.childFragmentManager.beginTransaction().detach(follow).commitNow()
        homeFragment.childFragmentManager.beginTransaction().attach(follow).commitNow()
        assertEquals(ids(before), ids((rv.adapter as FollowAdapter).data))

        // follow an author from the 推荐 feed (the + on the avatar): 关注 shows their videos without a pull
        (homeFragment.mBinding.tab.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val feed = feedOf(activity)
        val pos = feed.videoBeans.indexOfFirst { it.uid == 2 }
        swipe(feed, pos)
        val add = feed.page(pos)!!.findViewById<View>(R.id.add_iv)
        add.performClick()
        waitUntil { add.visibility == View.GONE }
        val first = api { getFollowVideo(token, 0, 9).result!! }
        val rest = api { getFollowVideo(token, 9, 9).result!! }
        assertTrue("more than a page of followed videos", first.size == 9 && rest.isNotEmpty())
        assertTrue(before.none { it.uid == 2 } && first.any { it.uid == 2 })
        (homeFragment.mBinding.tab.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitUntil { ids((rv.adapter as FollowAdapter).data) == ids(first) }

        // tap the 8th: the video screen plays it; its last item loads the next page there
        tap(rv, 7)
        val started = shadowOf(activity).nextStartedActivity
        val f = openVideoScreen(started)
        assertEquals(7, f.mCurPos)
        assertTrue(texts(f.page(7)!!).contains(first[7].introduction))
        swipe(f, 8)
        waitUntil { f.videoBeans.size == 9 + rest.size }
        swipe(f, 9)
        assertEquals(rest[0].id, f.videoBeans[9].id)
        // pulled down at its top, the list reloads its first page, with no video twice
        swipe(f, 0)
        waitUntil { f.mViewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        f.mBinding.refresh.autoRefresh()
        waitUntil { ids(f.videoBeans) == ids(first) && f.playState(0) == BaseVideoView.STATE_PLAYING }

        // scrolling the grid to its end loads the next page
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitUntil { (rv.adapter as FollowAdapter).data.size == 9 + rest.size }
        assertEquals(ids(first + rest), ids((rv.adapter as FollowAdapter).data))
        // the video screen made anew (as after a process restore): one list, the tapped one
        val again = Robolectric.buildActivity(ShowVideoActivity::class.java, started).setup().recreate().get()
        waitUntil { again.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().singleOrNull()?.playState(7) == BaseVideoView.STATE_PLAYING }
        api { attentionUser(token, 2, 2) }
    }
}

/*
 * Drives HomePageActivity against the server and compares what it shows with answers fetched
 * through the app's own api using the same token. grid turns the pager to a page and waits for
 * that page's recycler to fill, and ids reads the video ids from its adapter. The first test
 * reaches an author from the feed avatar, toggles follow twice, then checks both grids and a liked
 * video. The other two cover paging nine at a time and following while logged out.
 */
package com.nordalin.lekan.author

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.comment.button
import com.nordalin.lekan.comment.publishPrivate
import com.nordalin.lekan.comment.rowAt
import com.nordalin.lekan.comment.videoList
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.enum_.VideoType
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.ItemHomePageFragment
import com.nordalin.lekan.view.home.adapter.ItemHomePageAdapter
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.video.ShowVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An author's page (HomePageActivity) with its works and likes grids (ItemHomePageFragment). */
class HomePageTest : LeKanTest() {

    /**
     * Picks the index-th ItemHomePageFragment in fragment-manager order and waits for more than
     * one item, so the grid under test needs at least two videos.
     */
    private fun grid(activity: HomePageActivity, index: Int): RecyclerView {
        activity.findViewById<ViewPager>(R.id.vp).currentItem = index
        var rv: RecyclerView? = null
        waitUntil {
            rv = activity.supportFragmentManager.fragments.filterIsInstance<ItemHomePageFragment>()
                .getOrNull(index)?.view?.findViewById(R.id.recycler)
            (rv?.adapter?.itemCount ?: 0) > 1
        }
        return rv!!
    }

    private fun ids(rv: RecyclerView) = (rv.adapter as ItemHomePageAdapter).data.map { it.id }

    @Test
    fun authorPageFromTheFeedFollowGridsAndOpenAVideo() {
        val token = logIn("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = videoList(main)
        // The author of the video now playing; clicking its avatar starts HomePageActivity, and
        // that intent is replayed to build the page.
        val author = feed.videoBeans[feed.mCurPos].uid
        feed.button(R.id.icon_iv).performClick()
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val follow = activity.findViewById<TextView>(R.id.edit_msg_tv)
        val info = api { getOtherInfo(token, author).result!! }
        waitUntil { texts(activity.window.decorView).contains(info.nick_name) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf(info.nick_name, "乐看号：${info.invite_code}",
            "${info.videoLikeAmount}", "${info.AttentionAmount}", "${info.FansAmount}", "作品", "喜欢")))

        for (round in 0..1) {
            val following = follow.text.toString() == "取消关注"
            // In round 0 the label must match the server's initial attention_id; in round 1 the
            // first click has flipped it, so the expectation is inverted. For example, an author
            // not yet followed expects "关注" first and "取消关注" second.
            assertEquals(following, info.attention_id != 0 != (round == 1))
            follow.performClick()
            waitUntil { follow.text.toString() == if (following) "关注" else "取消关注" }
            val now = api { getOtherInfo(token, author).result!!.attention_id != 0 }
            assertEquals(!following, now)
            // Following also updates every feed item by the same author, not just the page.
            assertTrue(feed.videoBeans.filter { it.uid == author }.all { (it.attention_id != 0) == now })
        }

        val works = grid(activity, 0)
        // The works grid must equal the first nine of type 1, and the likes grid the first nine of
        // type 2, in the same order.
        assertEquals(api { getOtherVideo(token, author, 0, 9, 1).result!!.map { it.id } }, ids(works))
        val likes = grid(activity, 1)
        val liked = api { getOtherVideo(token, author, 0, 9, 2).result!!.map { it.id } }
        assertEquals(liked, ids(likes))
        // Opening the second liked video passes type LOVE and the author's uId; the player then
        // holds the same liked list and starts at its index 1.
        rowAt(likes, 1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoType.LOVE, started.getSerializableExtra("type"))
        assertEquals(author, started.getIntExtra("uId", 0))
        val player = videoList(Robolectric.buildActivity(ShowVideoActivity::class.java, started).setup().get())
        assertEquals(liked[1], player.videoBeans[player.mCurPos].id)
        assertEquals(liked, player.videoBeans.map { it.id })
    }

    @Test
    fun gridsLoadNineAtATime() {
        val token = logIn("13712341001")
        // Eleven private videos with a page size of nine: the first load shows 9, and scrolling to
        // position 9 fetches the last 2.
        publishPrivate(token, 11)
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("id", SpHelper.getUserId())).setup().get()
        val works = grid(activity, 0)
        assertEquals(9, ids(works).size)
        works.scrollToPosition(9)
        waitUntil { ids(works).size == 11 }
        // Waits for row 10 to bind, proving the second page is on screen and not only in the
        // adapter.
        rowAt(works, 10)
        // getMyVideo with a size of 20 returns all of the user's own videos, private ones
        // included, to compare the order across both pages.
        assertEquals(api { getMyVideo(token, 0, 20, 1).result!!.map { it.id } }, ids(works))
    }

    @Test
    fun followingNeedsALogin() {
        SpHelper.clear()
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("id", 2)).setup().get()
        val follow = activity.findViewById<TextView>(R.id.edit_msg_tv)
        // The page has loaded once the nick name of user 2 appears.
        waitUntil { texts(activity.window.decorView).contains("旅行的阿猫") }
        val fans = api { getOtherInfo("", 2).result!!.FansAmount }
        follow.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // One idle of the main looper lets any pending work run before checking that the label and
        // the fan count are unchanged.
        waitUntil { true }
        assertEquals("关注", follow.text.toString())
        assertEquals(fans, api { getOtherInfo("", 2).result!!.FansAmount })
    }
}

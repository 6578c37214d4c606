/*
 * Drives the home feed's like and follow controls in Robolectric against the test server, and
 * checks both what the page shows and what the server then reports. Each test logs in with
 * LeKanTest's logIn and opens MainActivity through openFeed. openFeed keeps the ActivityController
 * in a shared field, so later checks can read started intents and the test can end with pause,
 * stop, destroy. A position is chosen from the fragment's videoBeans, the pager is swiped there,
 * and the page's views are found by id. Server state is read back through api calls, and follows
 * are set back with attentionUser(..., 2) so later tests see the seeded data.
 */
package com.nordalin.lekan.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.LikeVideoEvent
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/** Like and follow from the 推荐 feed, and the rules they rest on. */
class FeedActionsTest : LeKanTest() {

    /**
     * Each openFeed call replaces this, so after a second openFeed the intent checks and the
     * teardown apply only to the newer activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun openFeed(): VideoListFragment {
        // setup() takes the activity to resumed, and feedOf then waits until position 0 plays, so
        // the returned fragment already holds its first page of videoBeans.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return feedOf(controller.get())
    }

    /** The first video of the feed by an author the signed-in user neither is nor follows. */
    private fun authorToFollow(f: VideoListFragment): Int {
        val me = SpHelper.getUserId()
        // Gives -1 when the loaded page has no such video; callers index videoBeans with the
        // result directly. attention_id == 0 is read as not followed, and the uid check skips the
        // user's own videos.
        return f.videoBeans.indexOfFirst { it.attention_id == 0 && it.uid != me }
    }

    /**
     * A non-zero like_id in the server's video info for this token means the server records a like
     * by this user; the !! throws if the answer has no result.
     */
    private fun serverLiked(id: Int, token: String) = api { getVideoInfo(token, id).result!!.like_id } != 0

    private fun doubleTap(v: View) {
        val t = SystemClock.uptimeMillis()
        // Two DOWN/UP pairs share one downTime t, with event times 0, 40, 80 and 120 ms after it
        // at point (10, 10), so the view's gesture handling sees two quick taps rather than one
        // long press.
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, 10f, 10f, 0))
        }
    }

    @Test
    fun likeAndUnlikeFromTheFeed() {
        val token = logIn("13800000004")
        val f = openFeed()
        val pos = f.videoBeans.indexOfFirst { it.like_id == 0 }
        swipe(f, pos)
        val video = f.videoBeans[pos]
        // The count is read before any click so the text can be checked against it: with a count
        // of 5, the heart should show "6" after the like and "5" after the unlike.
        val count = video.like_count
        val page = f.page(pos)!!
        val love = page.findViewById<View>(R.id.love_iv)
        val num = page.findViewById<TextView>(R.id.love_num_tv)
        assertFalse(liked(love))

        love.performClick()
        waitUntil { liked(love) }
        assertEquals("${count + 1}", num.text.toString())
        // The server is checked as well, so a heart that only changes its drawable would not pass.
        assertTrue(serverLiked(video.id, token))

        love.performClick()
        waitUntil { !liked(love) }
        assertEquals("$count", num.text.toString())
        assertFalse(serverLiked(video.id, token))

        // a double tap on the picture likes; on a liked video it does nothing more
        doubleTap(page.findViewById(R.id.thumb_fm))
        waitUntil { liked(love) }
        // A second double tap on a video that is already liked must leave it liked; the count
        // stays at count + 1 instead of toggling back.
        doubleTap(page.findViewById(R.id.thumb_fm))
        waitUntil { true }
        assertEquals("${count + 1}", num.text.toString())
        assertTrue(serverLiked(video.id, token))
        // Unlikes again so the video is back in its starting state before the logged-out check.
        love.performClick()
        waitUntil { !liked(love) }

        // logged out, the heart opens login and sends nothing
        SpHelper.clear()
        love.performClick()
        waitUntil { true }
        // nextStartedActivity removes the intent it returns, so the login screen must be the very
        // next activity this MainActivity started.
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // The heart keeps its unliked drawable, since nothing is sent while logged out.
        assertFalse(liked(love))
        controller.pause().stop().destroy()
    }

    @Test
    fun followTheAuthorFromTheFeed() {
        val token = logIn("13800000004")
        val f = openFeed()
        val pos = authorToFollow(f)
        val author = f.videoBeans[pos].uid
        // indexOfLast finds a later video by the same author; the assertion makes sure the swipe
        // below reaches a second page by that author.
        val other = f.videoBeans.indexOfLast { it.uid == author }
        assertTrue("the author has two videos in the feed", other > pos)
        swipe(f, pos)
        val add = f.page(pos)!!.findViewById<View>(R.id.add_iv)
        assertEquals(View.VISIBLE, add.visibility)

        add.performClick()
        waitUntil { add.visibility == View.GONE }
        // The toast appears only after the follow request returns, and the server must then list
        // the author as followed.
        assertEquals("已关注", toast())
        assertTrue(api { getOtherInfo(token, author).result!!.attention_id } != 0)
        // the author's other video in the feed shows the follow too
        swipe(f, other)
        assertEquals(View.GONE, f.page(other)!!.findViewById<View>(R.id.add_iv).visibility)
        // Code 2 takes the follow back on the server before the activity is torn down.
        api { attentionUser(token, author, 2) }
        controller.pause().stop().destroy()

        // logged out, the button opens login
        SpHelper.clear()
        openFeed().page(0)!!.findViewById<View>(R.id.add_iv).performClick()
        waitUntil { true }
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun theFollowDialogEndsWithItsRequestAndWithTheScreen() {
        val token = logIn("13800000004")
        var f = openFeed()
        val pos = authorToFollow(f)
        swipe(f, pos)
        val page = f.page(pos)!!
        // a like sent while the follow's dialog shows: the follow's answer still closes it
        page.findViewById<View>(R.id.add_iv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The like is sent while the follow's progress dialog is still showing, so two requests
        // overlap, and the wait needs both results before checking that the dialog closed.
        page.findViewById<View>(R.id.love_iv).performClick()
        waitUntil { page.findViewById<View>(R.id.add_iv).visibility == View.GONE && liked(page.findViewById(R.id.love_iv)) }
        assertFalse(dialog.isShowing)
        api { attentionUser(token, f.videoBeans[pos].uid, 2) }
        controller.pause().stop().destroy()
        // leaving the screen while the dialog shows closes it
        f = openFeed()
        swipe(f, pos)
        f.page(pos)!!.findViewById<View>(R.id.add_iv).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        controller.pause().stop().destroy()
        // getLatestDialog still returns the same dialog object after the activity is destroyed, so
        // this checks that destroying the screen dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun oneLikeRequestAtATimeAndAFailedOneDoesNotBlockTheNext() {
        val token = logIn("13800000004")
        val f = openFeed()
        val video = f.videoBeans[0]
        val love = f.page(0)!!.findViewById<View>(R.id.love_iv)
        // Code 2 clears any like on the server first, so the first loveState call below starts
        // from an unliked video.
        api { likeVideo(token, video.id, 2) }
        // a second tap while the first is under way is dropped
        f.mViewModel.loveState(true, video, 0)
        f.mViewModel.loveState(false, video, 0)
        waitUntil { liked(love) }
        // Waits for the request flag to clear, so the next call is not dropped as a duplicate.
        waitUntil { !f.mViewModel.isRequest }
        assertTrue(serverLiked(video.id, token))
        // a like the server refuses (the video is gone) shows its message and lets the next through
        f.mViewModel.loveState(true, video.copy(id = 99999), 0)
        waitUntil { toast() == "视频不存在或已删除" }
        // The heart click works after the failure, which shows the failed request released the
        // one-at-a-time flag; it unlikes the video liked earlier.
        love.performClick()
        waitUntil { !liked(love) }
        assertFalse(serverLiked(video.id, token))
        controller.pause().stop().destroy()
    }

    @Test
    fun aLikeMadeElsewhereShowsInTheFeed() {
        logIn("13800000004")
        val f = openFeed()
        // Looks at positions 1 to 4 only; first throws NoSuchElementException when all four are
        // already liked.
        val pos = (1..4).first { f.videoBeans[it].like_id == 0 }
        assertFalse(liked(f.page(pos)!!.findViewById(R.id.love_iv)))
        // CommentDetailModel posts this after liking the video on its screen
        EventBusManager.postEvent(LikeVideoEvent(f.videoBeans[pos].id, 1))
        waitUntil { true }
        // The page is looked up again because the item view may have been rebound after the event.
        assertTrue(liked(f.page(pos)!!.findViewById(R.id.love_iv)))
        controller.pause().stop().destroy()
    }
}

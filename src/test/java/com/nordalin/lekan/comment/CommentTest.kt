/*
 * Opens the comment dialog of the playing feed video in MainActivity and acts only through its
 * views, then checks row texts on screen and the stored state through the app's api. openComments
 * sets activity and feed, which send, header and opened read, so each test calls it before them.
 * Comments and replies that a test only needs to exist are created directly through the api with
 * the tokens of several logged-in users. Each test logs in as the user it acts for last, because
 * SpHelper holds the latest session.
 */
package com.nordalin.lekan.comment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Comments of a feed video (CommentDialog, InputDialog). */
class CommentTest : LeKanTest() {

    /**
     * Set by openComments; header, opened and the tests read them.
     */
    private lateinit var activity: MainActivity
    private lateinit var feed: VideoListFragment

    /** Opens the comments of the feed's playing video; the list once loaded. */
    private fun openComments(): RecyclerView {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        feed = videoList(activity)
        feed.button(R.id.comment_iv).performClick()
        val rv = feed.commentDialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until the first-level comments have arrived and row 0 is bound, so later row
        // lookups find views.
        waitUntil { feed.mViewModel.firstNodes.value != null && rv.findViewHolderForAdapterPosition(0) != null }
        return rv
    }

    /** Types [text] into the input dialog that [open] shows and sends it. */
    private fun send(open: View, text: String) {
        open.performClick()
        // The input dialog opened by the click is the most recent dialog shown.
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.input_ed).setText(text)
        input.findViewById<View>(R.id.send_tv).performClick()
        // For empty text the dialog is expected to stay open, so only one idle pass runs;
        // otherwise it waits until sending closes the dialog.
        waitUntil { text.isEmpty() || !input.isShowing }
    }

    private fun header() = feed.commentDialog!!.findViewById<TextView>(R.id.comment_total_tv)!!.text.toString()

    private fun opened(): Int {
        // nextStartedActivity consumes the intent, so each call checks the next screen opened; a
        // missing id extra gives -1.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, started.component!!.className)
        return started.getIntExtra("id", -1)
    }

    @Test
    fun commentReplyLikeAndOpenTheCommenter() {
        val token = logIn("13800000004")
        val me = SpHelper.getUserId()
        val rv = openComments()
        val video = feed.videoBeans[feed.mCurPos]
        val count = video.comment_count
        // The header counts comments as "N条评论"; with 3 comments it reads "3条评论" now and "4条评论"
        // after one more is sent, and the feed's comment_num_tv shows 4.
        assertEquals("${count}条评论", header())

        // Sending empty text shows a toast and leaves the input dialog open.
        send(feed.commentDialog!!.findViewById(R.id.input_tv)!!, "")
        assertEquals("请输入内容!", toast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        send(feed.commentDialog!!.findViewById(R.id.input_tv)!!, "第一条评论")
        waitUntil { rowTexts(rv)[0].contains("第一条评论") }
        assertEquals("${count + 1}条评论", header())
        assertEquals("${count + 1}", (feed.button(R.id.comment_num_tv) as TextView).text.toString())

        // Clicking a comment row opens a reply input; the reply appears in row 1, and a reply to
        // that reply in row 2.
        send(row(rv, "第一条评论"), "楼中回复")
        waitUntil { rowTexts(rv)[1].contains("楼中回复") }
        send(row(rv, "楼中回复"), "再回复")
        waitUntil { rowTexts(rv)[2].contains("再回复") }
        row(rv, "第一条评论").findViewById<View>(R.id.like_ll).performClick()
        row(rv, "楼中回复").findViewById<View>(R.id.like_ll).performClick()
        // Each row ends with its like count, so one like each makes both rows end in " 1".
        assertTrue(rowTexts(rv)[0].endsWith(" 1") && rowTexts(rv)[1].endsWith(" 1"))

        // Every comment here is by the logged-in user, so both the avatar and the name open that
        // user's own page.
        row(rv, "第一条评论").findViewById<View>(R.id.iv_comment_avatar).performClick()
        assertEquals(me, opened())
        row(rv, "再回复").findViewById<View>(R.id.tv_comment_name).performClick()
        assertEquals(me, opened())

        // Lets the pending main-thread work finish before the server is queried.
        waitUntil { true }
        api {
            val comment = commentList(token, video.id, 0, 10, 0, 0).result!![0]
            assertEquals("第一条评论", comment.content)
            assertEquals(1, comment.like_count)
            assertEquals(2, comment.reply_count)
            // The first reply carries its nested reply in child, with the like on the reply
            // counted separately.
            val reply = replyList(token, comment.id, 0, 2, 0).result!!.list[0]
            assertEquals(listOf("楼中回复", "1", "再回复"), listOf(reply.content, "${reply.like_count}", reply.child[0].content))
        }
    }

    /** Set-up through the app's api: a comment by the user of token [by] on the feed's first video. */
    private fun comment(by: String, text: String): Int = api {
        val video = videoList(0, 10, "").result!![0].id
        commentVideo(by, video, text).result!!.id
    }

    /** Set-up: a reply to [comment], or to its reply [to]. */
    private fun reply(by: String, text: String, comment: Int, to: Int = 0): Int = api {
        // A to of 0 replies to the comment itself rather than to one of its replies.
        replyVideo(by, to, text, comment).result!!.id
    }

    @Test
    fun repliesLoadTwoAtATimeAndOpenTheirAuthors() {
        val three = logIn("13800000003")
        val uid3 = SpHelper.getUserId()
        val two = logIn("13800000002")
        val uid2 = SpHelper.getUserId()
        val me = logIn("13800000004")
        // A second comment with one reply gives the list another "展开1条回复" row; "求回复" is then
        // posted last with four replies, one of them nested under 甲.
        reply(three, "丁丁", comment(two, "另一条"))
        val comment = comment(me, "求回复")
        val a = reply(three, "甲", comment)
        reply(two, "甲的回答", comment, a)
        reply(two, "乙", comment)
        reply(three, "丙", comment)
        val rv = openComments()
        // The newest comment comes first, and its row reads name, content, time and like count,
        // followed by a row offering to expand all 4 replies.
        assertEquals(listOf("跑步的阿杰 求回复 刚刚 0", "展开4条回复"), rowTexts(rv).take(2))

        row(rv, "展开4条回复").performClick()
        // Expanding shows two top-level replies, 甲 with its nested answer and 乙, then a "展开更多" row
        // at index 4.
        waitUntil { rowTexts(rv).size > 4 && rowTexts(rv)[4] == "展开更多" }
        // Reply rows read "name : content …", so the split keeps the first word of each content.
        assertEquals(listOf("甲", "甲的回答", "乙"), rowTexts(rv).subList(1, 4).map { it.split(" : ")[1].split(" ")[0] })
        // The spaces keep this from also matching the row containing "甲的回答".
        row(rv, " 甲 ").findViewById<View>(R.id.iv_comment_avatar).performClick()
        assertEquals(uid3, opened())
        row(rv, "甲的回答").findViewById<View>(R.id.tv_comment_name).performClick()
        assertEquals(uid2, opened())

        // the replies of another comment, all loaded, leave this one with more to load
        row(rv, "展开1条回复").performClick()
        waitUntil { rowTexts(rv).any { it.contains("丁丁") } }
        row(rv, "展开更多").performClick()
        // Loading more adds 丙 at row 4 and a "收起" row after it; collapsing restores the summary
        // row, and expanding again shows all replies at once.
        waitUntil { rowTexts(rv)[5] == "收起" }
        assertTrue(rowTexts(rv)[4].contains("丙"))
        row(rv, "收起").performClick()
        waitUntil { rowTexts(rv)[1] == "展开4条回复" }
        row(rv, "展开4条回复").performClick()
        waitUntil { rowTexts(rv)[5] == "收起" }

        // a like, then an unlike, of a loaded reply
        fun likes() = api { replyList(me, comment, 1, 1, 0).result!!.list[0] }.let { it.like_id to it.like_count }
        row(rv, "乙").findViewById<View>(R.id.like_ll).performClick()
        waitUntil { likes().second == 1 }
        row(rv, "乙").findViewById<View>(R.id.like_ll).performClick()
        // Unliking clears both the like id and the count on the server.
        waitUntil { likes() == (0 to 0) }
        // Row 3 is 乙, now back to 0 likes on screen.
        assertTrue(rowTexts(rv)[3].endsWith(" 0"))
    }

    @Test
    fun loggedOutCommentsReplyAndLikeGoToLogin() {
        val two = logIn("13800000002")
        val comment = comment(two, "路人评论")
        // The comment is made while logged in as user two; the session is then cleared so every
        // later action is logged out.
        SpHelper.clear()
        val rv = openComments()
        send(feed.commentDialog!!.findViewById(R.id.input_tv)!!, "未登录评论")
        // Commenting, replying and liking each start LoginActivity instead of acting.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        send(row(rv, "路人评论"), "未登录回复")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        row(rv, "路人评论").findViewById<View>(R.id.like_ll).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(rowTexts(rv)[0].endsWith(" 0"))
        api {
            val first = commentList(two, feed.videoBeans[0].id, 0, 10, 0, 0).result!![0]
            // The server shows the comment with no reply and no like added.
            assertEquals(listOf(comment, 0, 0), listOf(first.id, first.reply_count, first.like_count))
        }
    }
}

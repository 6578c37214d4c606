/*
 * Covers the message tab of MainActivity and the screens reached from it: fans, likes received,
 * comments received and the comment detail with its video. Tests log in as seeded users, change
 * server state through the message and home APIs wrapped in api, then compare RecyclerView rows,
 * read as space-joined texts, with what the server returns. An intent a screen started is taken
 * with started, checked by class with of, and then handed to start to open that screen. Follows
 * changed during a test are set back at its end through follow, so the seeded data holds for other
 * tests.
 */
package com.nordalin.lekan.message

import android.app.Activity
import android.content.Intent
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.comment.row
import com.nordalin.lekan.comment.rowTexts
import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.player.videoview.IjkVideoView
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.comment.dialog.InputDialog
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.message.*
import com.nordalin.lekan.view.message.comment.*
import com.nordalin.lekan.view.message.dialog.DetailCommentDialog
import com.nordalin.lekan.view.message.love.GiveLikeActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The message tab, fans, likes received, comments received -> comment detail. */
class MessageTest : LeKanTest() {

    /**
     * lazy builds the MessageApi from RetrofitClient's shared instance on first use, once per test
     * instance.
     */
    private val msg by lazy { RetrofitClient.instance.create(MessageApi::class.java) }
    /**
     * attentionUser takes code 1 to follow and 2 to unfollow.
     */
    private fun follow(token: String, id: Int, on: Boolean) = api { home.attentionUser(token, id, if (on) 1 else 2) }

    /**
     * Reads only attached child views. Index i matches adapter position i only while the first
     * item is the first child, which holds for the short lists here scrolled to the top.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" ") }
    /**
     * The !! throws when position i is not bound yet, which is why callers scroll and wait before
     * using it.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * nextStartedActivity removes the intent it returns. With the declared non-null Intent type,
     * nothing started fails here at once.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity
    private fun Intent.of(c: Class<*>) = also { assertEquals(c.name, component!!.className) }
    private inline fun <reified T : Activity> start(i: Intent? = null) = Robolectric.buildActivity(T::class.java, i).setup().get()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * The input dialog is found as the latest dialog, so a call must come right after the tap that
     * opened it.
     */
    private fun input() = ShadowDialog.getLatestDialog() as InputDialog
    private fun InputDialog.send(text: String) = findViewById<EditText>(R.id.input_ed).setText(text).also { findViewById<View>(R.id.send_tv).performClick() }

    @Test
    fun messageTabShowsCountsMyFollowsAndEntries() {
        // logged out: the login prompt, sending nothing (so no login screen opens); logging in loads the tab
        val main = start<MainActivity>()
        // Tab index 2 selects the message tab.
        main.findViewById<View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
        waitUntil { main.supportFragmentManager.fragments.any { it is MessageFragment } }
        val tab = main.supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        waitUntil { texts(tab) == listOf("您还没有登录", "去登录") }
        // Nothing was started while logged out, so the tab sent no request that could open login.
        assertNull(shadowOf(main).nextStartedActivity)
        // one tap on the prompt opens login
        (tab.findViewById<View>(R.id.ll_login_out).parent as View).performClick()
        started(main).of(LoginActivity::class.java)
        val t4 = logIn("13800000004")
        // Unfollowing and then following again gives user 1 a new fan, so attentionAmount is above
        // zero when counted below.
        follow(t4, 1, false); follow(t4, 1, true) // a new fan for user 1
        val token = logIn("13800000001")
        val counts = api { msg.message(token).result!! }
        val follows = api { msg.attentionList(token, 0, 9).result!! }
        // The posted LoginEvent makes the tab load for the new user without another tap.
        EventBusManager.postEvent(LoginEvent(true))
        val rv = tab.findViewById<RecyclerView>(R.id.rv_message_attention)
        assertTrue(counts.attentionAmount > 0)
        // Waits until the follow list is laid out and the second red count has text, so all three
        // counts below are read after loading.
        waitUntil { rv.adapter!!.itemCount >= follows.size && rv.childCount > 0 && texts(tab.findViewById(R.id.tv_comment_red2)).isNotEmpty() }
        // A red count with no text is read as "0"; the three must equal the like, follow and
        // comment amounts from the server, in that order.
        assertEquals(listOf(counts.likeAmount, counts.attentionAmount, counts.commentAmount).map { "$it" },
            listOf(R.id.tv_comment_red1, R.id.tv_comment_red2, R.id.tv_comment_red3).map { texts(tab.findViewById(it)).firstOrNull() ?: "0" })
        assertTrue(texts(tab).containsAll(counts.notice_list.map { it.title }))
        assertEquals(follows[0].nick_name + " 已关注", rows(rv)[0])
        // the entries
        listOf(R.id.give_like_ll to GiveLikeActivity::class.java, R.id.fans_ll to FansActivity::class.java,
            R.id.comment_ll to CommentListActivity::class.java).forEach { (id, c) ->
            tab.findViewById<View>(id).performClick()
            started(main).of(c)
        }
        row(rv, 0).performClick()
        assertEquals(follows[0].uid, started(main).of(HomePageActivity::class.java).getIntExtra("id", 0))
        // unfollow from the list
        val shown = (rv.adapter as BaseQuickAdapter<*, *>).data
        row(rv, 0).tap(R.id.tv_item_attention)
        waitUntil { shown.size == follows.size - 1 }
        assertFalse(api { msg.attentionList(token, 0, 9).result!! }.any { it.uid == follows[0].uid })
        // Follows the first user back to restore the seeded list.
        follow(token, follows[0].uid, true)
    }

    @Test
    fun fansFollowBackAndOpenAFansPage() {
        val token = logIn("13800000001")
        // Unfollows users 3 and 4 first, so both fans' rows start with the follow button rather
        // than the followed label.
        follow(token, 3, false); follow(token, 4, false)
        val a = start<FansActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.recycle)
        waitUntil { rv.adapter!!.itemCount > 3 && rv.childCount > 3 }
        val fans = a.mViewModel.beans
        // The screen shows the first page of 10 fans in the server's order.
        assertEquals(api { msg.myFansList(token, 0, 10).result!! }.map { it.nick_name }, fans.map { it.nick_name })
        val before = rows(rv)
        val i3 = fans.indexOfFirst { it.jump_id == 3 }
        val i4 = fans.indexOfFirst { it.jump_id == 4 }
        assertTrue(before[i3].endsWith(" 关注") && before[i4].endsWith(" 关注"))
        // follow one back: only its row changes
        row(rv, i3).tap(R.id.tv_item_attention)
        waitUntil { rows(rv)[i3].endsWith("已关注") }
        // Every row except i3 keeps its text, so the follow-back updates a single row.
        assertEquals(before.filterIndexed { i, _ -> i != i3 }, rows(rv).filterIndexed { i, _ -> i != i3 })
        assertTrue(api { msg.attentionList(token, 0, 50).result!! }.any { it.uid == 3 })
        // open a fan's page and follow there: the row follows suit
        row(rv, i4).performClick()
        val page = start<HomePageActivity>(started(a).of(HomePageActivity::class.java))
        // Waits for the page to know the user is not followed yet; the edit_msg_tv tap then
        // follows, and the fans row in the other activity updates to match.
        waitUntil { page.mViewModel.isFollow.value == false }
        page.tap(R.id.edit_msg_tv)
        waitUntil { rows(rv)[i4].endsWith("已关注") }
        assertTrue(api { msg.attentionList(token, 0, 50).result!! }.any { it.uid == 4 })
        // pull to refresh: the old rows go at once, so a tap on one before the answer follows no one
        val shown = rows(rv)
        a.refreshData()
        // User 3 is already followed, so a tap handled on the cleared row would unfollow them; the
        // server still listing 3 shows the tap did nothing.
        rv.getChildAt(i3).tap(R.id.tv_item_attention)
        waitUntil { rows(rv) == shown }
        assertTrue(api { msg.attentionList(token, 0, 50).result!! }.any { it.uid == 3 })
        // Both users are unfollowed again to restore the starting state.
        follow(token, 3, false); follow(token, 4, false)
    }

    @Test
    fun likesReceivedOpenTheDetailOrTheLiker() {
        val token = logIn("13800000001")
        val likes = api { msg.giveLike(token, 0, 10).result!! }
        val a = start<GiveLikeActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.recycle)
        waitUntil { rv.childCount > 1 }
        assertTrue(rows(rv)[0].startsWith(likes[0].nick_name + " " + likes[0].content))
        // Tapping the avatar opens the liker's page with their user_id as the id extra.
        row(rv, 0).tap(R.id.civ_love_avatar)
        assertEquals(likes[0].user_id, started(a).of(HomePageActivity::class.java).getIntExtra("id", 0))
        // a liked reply opens its video with the comments, the liked one on top
        val i = likes.indexOfFirst { it.genre == 2 }
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        row(rv, i).performClick()
        val intent = started(a).of(CommentDetailActivity::class.java)
        // The detail screen gets the video id from jump_id, type 1 and the liked comment's id.
        assertEquals(listOf(likes[i].jump_id, 1, likes[i].comment_id), listOf("id", "type", "comment_id").map { intent.getIntExtra(it, -1) })
        start<CommentDetailActivity>(intent)
        val top = api { home.commentList(token, likes[i].jump_id, 0, 50, 0, 0).result!! }.first { it.id == likes[i].comment_id }
        // The detail opens a DetailCommentDialog whose first row must hold the liked comment's
        // text, taken from the server's full comment list for that video.
        waitUntil { (ShadowDialog.getLatestDialog() as? DetailCommentDialog)?.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it) }?.firstOrNull()?.contains(top.content) == true }
    }

    @Test
    fun aCommentReceivedOpensTheVideoToLikeFollowCommentAndReply() {
        // user 4 answers user 1's comment under user 3's video
        val t4 = logIn("13800000004")
        // A lambda, so each call fetches the comments of video 3 again and shows the latest like
        // counts.
        val comments = { api { home.commentList(t4, 3, 0, 50, 0, 0).result!! } }
        val mine = comments().first { it.content == "看饿了" }
        api { home.replyVideo(t4, 0, "我也饿了", mine.id) }
        val egg = comments().first { it.content == "先放番茄还是先放蛋？" }
        repeat(2) { api { home.replyVideo(t4, 0, "答$it", egg.id) } } // 3 replies: 2 pages
        val token = logIn("13800000001")
        // Unfollows the video's author so the follow button is visible when the detail opens.
        follow(token, 3, false)
        val list = start<CommentListActivity>()
        val rv0 = list.findViewById<RecyclerView>(R.id.recycle)
        waitUntil { rows(rv0).firstOrNull()?.startsWith("跑步的阿杰 看饿了 我也饿了") == true }
        // pull to refresh: the old rows go at once, so a tap on one before the answer opens nothing
        list.refreshData()
        rv0.getChildAt(0).performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        waitUntil { rows(rv0).firstOrNull()?.startsWith("跑步的阿杰 看饿了 我也饿了") == true }
        row(rv0, 0).performClick()
        val a = start<CommentDetailActivity>(started(list).of(CommentDetailActivity::class.java))
        waitUntil { ShadowDialog.getLatestDialog() is DetailCommentDialog }
        val dialog = ShadowDialog.getLatestDialog() as DetailCommentDialog
        val rv = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // the comment and its answer are on top (the answer comes with the second request, the replies)
        waitUntil { rows(rv).getOrNull(1)?.startsWith("跑步的阿杰 回复 乐看小助手 : 我也饿了") == true }
        assertTrue(rows(rv)[0].startsWith("乐看小助手 看饿了"))
        // the video plays
        val video = a.findViewById<ViewGroup>(R.id.container).getChildAt(0) as IjkVideoView
        assertTrue(video.isPlaying)
        assertTrue(texts(a.window.decorView).containsAll(listOf("@厨房小王", "番茄炒蛋的正确做法")))
        // like / unlike the video
        val likes = a.findViewById<TextView>(R.id.love_num_tv)
        // Fetched fresh on each call, so the waits below compare the text with the server's
        // current like count.
        val info = { api { home.getVideoInfo(token, 3).result!! } }
        // The starting like state is read from the server, and the two taps are checked relative
        // to it, so the test passes whether video 3 starts liked or not.
        val liked = info().like_id > 0
        a.mViewModel.loveState(true, 99999, likes) // a like the server refuses does not block the next
        waitUntil { toast() == "视频不存在或已删除" }
        a.tap(R.id.love_iv)
        // Waits until the server's like state has flipped and the shown count equals the server's
        // like_count.
        waitUntil { info().let { v -> (v.like_id > 0) != liked && likes.text.toString() == "${v.like_count}" } }
        a.tap(R.id.love_iv)
        waitUntil { info().let { v -> (v.like_id > 0) == liked && likes.text.toString() == "${v.like_count}" } }
        // follow the author
        a.tap(R.id.add_iv)
        waitUntil { toast() == "已关注" }
        assertEquals(View.GONE, a.findViewById<View>(R.id.add_iv).visibility)
        assertTrue(info().attention_id > 0)
        // comment: empty text is refused, then a comment goes on top
        dialog.findViewById<View>(R.id.input_tv)!!.performClick()
        // An empty text gives a toast and sends nothing; the next send adds the comment at the
        // top.
        input().send("")
        assertEquals("请输入内容!", toast())
        input().send("真香")
        waitUntil { rows(rv)[0].startsWith("乐看小助手 真香") }
        // reply to the first comment below it, and like that comment
        row(rv, 1).tap(R.id.parent_ll)
        assertEquals("@回复:乐看小助手", input().findViewById<EditText>(R.id.input_ed).hint)
        input().send("再来一碗")
        waitUntil { rows(rv).any { it.startsWith("乐看小助手 回复 乐看小助手 : 再来一碗") } }
        // The like count is the last space-separated word of the row text, so a row ending in " 3"
        // gives 3; after the like, the server and the row must both show 4.
        val count = rows(rv)[1].substringAfterLast(" ").toInt()
        row(rv, 1).tap(R.id.like_ll)
        waitUntil { comments().first { it.id == mine.id }.like_count == count + 1 }
        assertTrue(rows(rv)[1].endsWith(" ${count + 1}"))
        assertTrue(api { home.replyList(token, mine.id, 0, 50, 0).result!! }.list.any { it.content == "再来一碗" })
        // replies page per comment: a page of the other comment, then 看饿了 folds, then the other's next page
        row(rv, "展开4条回复").performClick()
        waitUntil { rowTexts(rv).contains("展开更多") }
        row(rv, "收起").performClick()
        waitUntil { rowTexts(rv).contains("展开2条回复") }
        row(rv, "展开更多").performClick()
        waitUntil { rowTexts(rv).any { it.contains(": 答1") } }
        // Unfollows the author again to restore the seeded state.
        follow(token, 3, false)
    }

    @Test
    fun commentDetailWithoutCommentsOrWithoutItsVideo() {
        logIn("13800000001")
        // The detail is opened from a hand-built intent with id, genre and reply_id extras, as a
        // notice would open it.
        val detail = { id: Int, genre: Int -> start<CommentDetailActivity>(Intent(RuntimeEnvironment.getApplication(),
            CommentDetailActivity::class.java).putExtra("id", id).putExtra("genre", genre).putExtra("reply_id", 1)) }
        // a reply notice of a video without comments: the empty list, no error
        val empty = detail(5, 2)
        // firstNodes getting a value marks the load as done, even when the list is empty; the
        // dialog still shows and no error toast appears.
        waitUntil { empty.mViewModel.firstNodes.value != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(toast())
        // the server out of reach: like and more wait for the video
        server.stop()
        val a = detail(3, 1)
        waitUntil { texts(a.window.decorView).contains("网络异常，点击重试") }
        a.tap(R.id.love_iv); a.tap(R.id.more_iv)
        assertNull(a.supportFragmentManager.findFragmentByTag("MoreDialog"))
    }
}

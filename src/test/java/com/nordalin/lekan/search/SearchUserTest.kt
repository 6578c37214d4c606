package com.nordalin.lekan.search

import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.MessageApi
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.server.StubServer
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.search.SearchUserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Search users by name, load more, follow one, open a user's page. */
class SearchUserTest : LeKanTest() {

    @Test
    fun searchListsMatchingUsersToFollowAndOpen() {
        // more users than one page holds
        val users = RetrofitClient.instance.create(UserApi::class.java)
        runBlocking {
            repeat(12) {
                val phone = "137" + (10000000..99999999).random()
                users.sendVerify(phone, 1)
                users.login(phone, StubServer.lastCode(phone)!!, "")
            }
        }
        val token = logIn("13800000001")
        val msg = RetrofitClient.instance.create(MessageApi::class.java)
        val all = runBlocking { msg.searchUser(token, "乐看用户", 0, 100).result!! }
        val a = Robolectric.buildActivity(SearchUserActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recycle)
        val shown = a.mViewModel.mAdapter.data
        val et = a.findViewById<EditText>(R.id.et_search_user)
        et.setText("乐看用户")
        et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil { shown.size == 10 && texts(rv.getChildAt(0)).containsAll(listOf(all[0].nick_name, all[0].invite_code, "关注")) }
        assertEquals(all.take(10).map { it.id }, shown.map { it.id })
        // the row shows the user's avatar: the picture loads from the answer's URL
        waitUntil { rv.getChildAt(0).findViewById<ImageView>(R.id.head_iv).drawable is BitmapDrawable }
        // scrolling to the end loads the next page
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitUntil { shown.size == all.size.coerceAtMost(20) }
        assertEquals(all.take(20).map { it.id }, shown.map { it.id })
        // follow the first one from the list, then open their page
        rv.scrollToPosition(0)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        val row = { rv.findViewHolderForAdapterPosition(0)!!.itemView }
        row().findViewById<View>(R.id.tv_item_attention).performClick()
        waitUntil { texts(row()).contains("已关注") }
        assertTrue(runBlocking { msg.attentionList(token, 0, 50).result!! }.any { it.uid == all[0].id })
        row().performClick()
        val page = shadowOf(a).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name to all[0].id, page.component!!.className to page.getIntExtra("id", 0))
        // pull to refresh: the old rows go at once, so a tap on one before the answer opens nothing
        val first = row()
        a.refreshData()
        first.performClick()
        assertNull(shadowOf(a).nextStartedActivity)
        waitUntil { shown.size == 10 }
        runBlocking { msg.attentionUser(token, all[0].id, 2) }
    }
}

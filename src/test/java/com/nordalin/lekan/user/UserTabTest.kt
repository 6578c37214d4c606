/*
 * Walks the me tab of MainActivity against the stub server. It checks the profile header against
 * getUserInfo, the two child grids against getMyVideo, and the nickname, fans and edit taps. It
 * then sets a new background through a Matisse result answered by hand. That step is checked three
 * ways: the server's bg_img changes, the stored file downloads to the same bytes, and the
 * fragment's bound view model shows the local path while keeping the server's name.
 */
package com.nordalin.lekan.user

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.databinding.FragmentUserBinding
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.home.ItemHomePageFragment
import com.nordalin.lekan.view.home.adapter.ItemHomePageAdapter
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.message.FansActivity
import com.nordalin.lekan.view.user.UserFragment
import com.nordalin.lekan.view.user_details.UserDetailsActivity
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.Base64

/** The me tab: my profile, my works and likes, a new background picture. */
class UserTabTest : LeKanTest() {

    @Test
    fun showsMyProfileWorksAndLikesAndChangesTheBackground() {
        val token = logIn("13800000004")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val userApi = RetrofitClient.instance.create(UserApi::class.java)
        val homeApi = RetrofitClient.instance.create(HomeApi::class.java)
        val before = runBlocking { userApi.getUserInfo(token) }.result!!
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Clicks the tab's own view, as a user would, where openMeTab selects it instead.
        main.findViewById<View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab).getTabAt(3)!!.view.performClick()
        var me: UserFragment? = null
        // The fragment and its view appear only after the tab switch commits, so both are polled.
        waitUntil { me = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull(); me?.view != null }
        val view = me!!.requireView()
        waitUntil { texts(view).contains(before.nick_name) }
        // The header shows the invite code and the like, follow and fan counts, each with its
        // label.
        assertTrue(texts(view).containsAll(listOf("乐看号：${before.invite_code}", "${before.videoLikeAmount}", "获赞",
            "${before.AttentionAmount}", "关注", "${before.FansAmount}", "粉丝", "作品", "喜欢")))

        // works and likes grids
        val grids = me!!.childFragmentManager.fragments.filterIsInstance<ItemHomePageFragment>()
        // Gives null while a grid has no view or adapter yet, so the polls below keep waiting
        // instead of failing.
        val shownIds = { i: Int -> (grids[i].view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as ItemHomePageAdapter?)?.data?.map { it.id } }
        // First page of nine; the last argument 1 is checked against the first grid and 2 against
        // the second.
        val works = runBlocking { homeApi.getMyVideo(token, 0, 9, 1) }.result!!.map { it.id }
        val likes = runBlocking { homeApi.getMyVideo(token, 0, 9, 2) }.result!!.map { it.id }
        // Both lists must be non-empty, or the grid comparisons would pass on empty data.
        assertTrue(works.isNotEmpty() && likes.isNotEmpty())
        waitUntil { shownIds(0) == works }
        // The second grid fills only after paging to it.
        view.findViewById<ViewPager>(R.id.vp).currentItem = 1
        waitUntil { shownIds(1) == likes }

        // the nickname copies, the counts and the edit button open their screens
        view.findViewById<View>(R.id.tv_user_nickname).performClick()
        assertEquals(before.nick_name, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("昵称复制成功", toast())
        view.findViewById<View>(R.id.tv_user_fans).performClick()
        assertEquals(FansActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.edit_msg_tv).performClick()
        assertEquals(UserDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // a new background: picked through Matisse, uploaded, replaceBgImg, shown
        val picture = File(app.cacheDir, "bg.png").apply {
            // A fixed picture stored in the cache, so the upload and the download can be compared
            // byte for byte.
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
        }
        view.findViewById<View>(R.id.edit_bg_tv).performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polls until a started-for-result intent targets MatisseActivity; any other polled on the
        // way is dropped.
        waitUntil { pick = shadowOf(main).nextStartedActivityForResult; pick?.intent?.component?.className == MatisseActivity::class.java.name }
        shadowOf(main).receiveResult(pick!!.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(picture.path)))
        // The server is polled until its bg_img differs, which means the upload and replaceBgImg
        // are done.
        waitUntil { runBlocking { userApi.getUserInfo(token) }.result!!.bg_img != before.bg_img }
        val after = runBlocking { userApi.getUserInfo(token) }.result!!
        assertArrayEquals(picture.readBytes(), URL(after.show_bg_img).readBytes())
        // Reaches the view model through the fragment's data binding found from bg_iv.
        val bound = DataBindingUtil.findBinding<FragmentUserBinding>(view.findViewById(R.id.bg_iv))!!.vm!!.data.value!!
        // The local file path is shown right away, while bg_img holds the server's name.
        assertEquals(picture.path, bound.show_bg_img)
        assertEquals(after.bg_img, bound.bg_img)
        waitUntil { view.findViewById<ImageView>(R.id.bg_iv).drawable != null }
        // Drives the activity to destroyed before the test ends.
        controller.pause().stop().destroy()
    }
}

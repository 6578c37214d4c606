/*
 * Checks the me tab's side bar against the stub server: each row's label and extra text, the QR
 * dialog, the web pages the rows open, clearing the cache, and logging out, including with an
 * ended session and after another account signs in. openMeTab is shared with other tests in this
 * package and returns the UserFragment only once its profile has loaded. row scrolls the side list
 * so the asked-for position has a laid-out holder, and openQr opens the QR dialog from row 0 and
 * compares its pixels with a code made from the user id.
 */
package com.nordalin.lekan.user

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.king.zxing.util.CodeUtils
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.user.UserFragment
import com.nordalin.lekan.view.web.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Opens the 我的 tab of a started MainActivity and waits for the profile. */
internal fun LeKanTest.openMeTab(main: MainActivity): UserFragment {
    // Tab index 3 is the me tab; select() goes through the TabLayout's listener rather than a
    // click.
    main.findViewById<View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab).getTabAt(3)!!.select()
    // Idling commits the fragment switch, so the UserFragment is among the fragments on the next
    // line.
    shadowOf(Looper.getMainLooper()).idle()
    val user = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>()[0]
    // Returns only after the profile loaded, so callers can read mViewModel.data.value right away.
    waitUntil { user.mViewModel.data.value != null }
    return user
}

/** The side bar of the me tab. */
class SideBarTest : LeKanTest() {

    private val api get() = RetrofitClient.instance.create(UserApi::class.java)

    private fun row(user: UserFragment, i: Int): View {
        val rv = user.requireView().findViewById<RecyclerView>(R.id.rv_user)
        // Scroll first, then idle for layout: a position with no view holder makes the !! below
        // fail.
        rv.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Opens 我的二维码; the QR shown must be the one CodeUtils makes of [id] (the avatar in the middle left out). */
    private fun openQr(user: UserFragment, id: Int): Dialog {
        row(user, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val qr = dialog.findViewById<ImageView>(R.id.qr_code_tv)
        waitUntil { qr.drawable != null }
        // Copies a bitmap's pixels row by row into one array, at index y·width + x.
        fun px(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        val shown = px((qr.drawable as BitmapDrawable).bitmap)
        // A reference code of 600 px with no logo, made the same way from the id's text.
        val mine = px(CodeUtils.createQRCode(id.toString(), 600, null))
        // Every pixel must match except the 301×301 middle square where the avatar sits. Index i
        // is x = i % 600 and y = i / 600, so the centre, 300·600 + 300, is skipped, while i = 0
        // must match; this reads the shown bitmap as 600 wide.
        assertTrue(shown.indices.all { (it % 600 in 150..450 && it / 600 in 150..450) || shown[it] == mine[it] })
        return dialog
    }

    @Test
    fun sideBarItems() {
        val token = logIn("13800000001")
        // Stores the agreement addresses from systemInfo before the screen starts; rows 3 and 4
        // are checked below against these stored values.
        runBlocking { api.systemInfo().result!! }.run { SpHelper.savePrivacy(privacy_pact); SpHelper.saveAgreement(user_pact) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // 50 000 bytes in the cache, so the cache row cannot read 0K before clearing.
        val junk = File(app.cacheDir, "junk").apply { writeBytes(ByteArray(50_000)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = openMeTab(main)
        // layout_iv opens the side bar.
        user.requireView().findViewById<View>(R.id.layout_iv).performClick()
        // For each of the nine rows, its texts in order: the label first, then any extra text.
        val rows = (0 until 9).map { texts(row(user, it)) }
        assertEquals(listOf("我的二维码", "邀请好友", "官方认证", "隐私协议", "用户协议", "版本", "反馈建议", "清除缓存", "退出登录"), rows.map { it[0] })
        assertEquals(listOf("+2.88红包"), rows[1].drop(1))
        assertEquals(listOf("V1"), rows[5].drop(1))
        assertNotEquals("0K", rows[7][1])

        // my QR code: made from my id, with my nickname; saved as a picture
        val dialog = openQr(user, user.mViewModel.data.value!!.id)
        assertTrue(texts(dialog.window!!.decorView).contains(user.mViewModel.data.value!!.nick_name))
        val saved = File(Environment.getExternalStorageDirectory(), "qrCode")
        // Counted before saving; if the folder does not exist yet, listFiles gives null and the
        // count is 0.
        val before = saved.listFiles()?.size ?: 0
        dialog.findViewById<View>(R.id.ll_save).performClick()
        waitUntil { toast() == "已保存到相册" }
        // Exactly one new non-empty file.
        assertEquals(before + 1, saved.listFiles()!!.count { it.length() > 0 })
        dialog.dismiss()

        // web pages: 邀请好友 / 官方认证 on the app's H5 host, the agreements at the server's addresses
        for ((i, path, type) in listOf(Triple(1, "", 1), Triple(2, "apply", 1), Triple(3, SpHelper.privacy, 0), Triple(4, SpHelper.agreement, 0))) {
            row(user, i).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(WebActivity::class.java.name, started.component!!.className)
            assertEquals(path to type, started.getStringExtra("path") to started.getIntExtra("type", -1))
        }
        assertTrue(SpHelper.privacy.startsWith(server.baseUrl()))
        row(user, 5).performClick()
        // Row 5, the version, starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        // clear cache: the cache is emptied and the row shows the new size
        row(user, 7).performClick()
        assertEquals(listOf("清除缓存", "0K"), texts(row(user, 7)))
        // Clearing removed the junk file itself.
        assertTrue(!junk.exists())

        // log out: the server ends the session, the app forgets it and opens the login screen
        row(user, 8).performClick()
        // Peeks rather than pops, so the start stays queued for the draining below.
        waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertEquals("", SpHelper.userToken)
        // The server answers the old token with code -110, so the session ended there too.
        assertEquals(-110, runBlocking { api.getUserInfo(token) }.code)
        // logged out, 我的二维码 opens the login screen, not the last user's code
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        row(user, 0).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun logsOutWhenTheSessionHasExpired() {
        val token = logIn("13800000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = openMeTab(main)
        val nick = user.mViewModel.data.value!!.nick_name
        // The session is ended on the server behind the app's back, so the logout row then meets a
        // dead token.
        runBlocking { api.logout(token) }
        row(user, 8).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertEquals("", SpHelper.userToken)
        // Nothing of the old profile is left on screen.
        assertFalse(texts(user.requireView()).contains(nick))
    }

    @Test
    fun qrCodeFollowsTheSignedInUser() {
        logIn("13800000001")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val user = openMeTab(main)
        val first = user.mViewModel.data.value!!.id
        openQr(user, first).dismiss()
        // another account signs in (LoginModel posts LoginEvent(true)); the dialog is kept and shown again
        logIn("13800000004")
        // Posted by hand, the same event the login flow posts.
        EventBusManager.postEvent(LoginEvent(true))
        // The fragment reloads on the event; the id changes to the second account's.
        waitUntil { user.mViewModel.data.value!!.id != first }
        val dialog = openQr(user, user.mViewModel.data.value!!.id)
        assertTrue(texts(dialog.window!!.decorView).contains(user.mViewModel.data.value!!.nick_name))
        // recreated while it shows (as after a process restore): the dialog comes back with the code
        val again = controller.recreate().get().supportFragmentManager.findFragmentByTag("invitationDialog") as DialogFragment
        waitUntil { again.dialog!!.findViewById<ImageView>(R.id.qr_code_tv).drawable != null }
    }
}

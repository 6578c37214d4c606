/*
 * Drives the profile details screen end to end against the stub server. Each test logs in a phone
 * number, opens UserDetailsActivity either from the me tab's edit button or with a bare intent,
 * edits through the real views, then reads the account back through UserApi to see what the server
 * stored. The helpers are meant to run in order. openDetails sets the detailsScreen controller and
 * waits for an upload token. pickAvatar and openIntroduce then answer by hand the activity results
 * the screen asks for, since Robolectric starts no real picker or editor.
 */
package com.nordalin.lekan.user

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.user.UserFragment
import com.nordalin.lekan.view.user_details.UserDetailsActivity
import com.nordalin.lekan.view.user_details.UserIntroduceActivity
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** My details (UserDetailsActivity, UserIntroduceActivity). */
class DetailsTest : LeKanTest() {

    /**
     * Kept as a field so editMyDetails can drive the details screen through pause, stop and
     * destroy after saving.
     */
    private lateinit var detailsScreen: ActivityController<UserDetailsActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the account as the server now holds it, apart from any screen state; a null result
     * fails here.
     */
    private fun me(token: String) = runBlocking { RetrofitClient.instance.create(UserApi::class.java).getUserInfo(token).result!! }
    /**
     * Runs every task queued on the main looper, so dialogs and posted view updates exist before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search of a view tree for every view of the given class, in child order; once a
     * view matches, its own children are not searched.
     */
    private fun <T : View> find(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    /** The me tab of a started MainActivity, and the details screen its 编辑资料 opens (edit mode). */
    private fun openDetails(phone: String): Pair<UserFragment, UserDetailsActivity> {
        logIn(phone)
        // Granted before any screen starts, so the picture and camera flows below have the
        // permissions they ask for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = openMeTab(main)
        user.requireView().findViewById<View>(R.id.edit_msg_tv).performClick()
        // Builds the details screen from the exact intent the edit button started, so it opens in
        // edit mode with whatever extras the app put there.
        detailsScreen = Robolectric.buildActivity(UserDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val details = detailsScreen.get()
        // Avatar uploads need the upload token the screen fetches, so the helper returns only once
        // SpHelper holds one.
        waitUntil { SpHelper.qnToken.isNotEmpty() }
        return user to details
    }

    /** Taps the avatar and hands back [file] as Matisse's pick. */
    private fun pickAvatar(details: UserDetailsActivity, file: File) {
        details.findViewById<View>(R.id.head_iv).performClick()
        var pick: Intent? = null
        // Polls because the tap may start the picker later; only a start with request code 1000 is
        // kept, and any other started-for-result intent polled on the way is consumed and dropped.
        waitUntil { shadowOf(details).nextStartedActivityForResult?.takeIf { it.requestCode == 1000 }?.let { pick = it.intent }; pick != null }
        // Answers the picker the way Matisse would, with the file path under its selection-path
        // extra.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(file.path)))
    }

    /** Opens the introduction editor from the details screen. */
    private fun openIntroduce(details: UserDetailsActivity): Pair<Intent, UserIntroduceActivity> {
        details.findViewById<View>(R.id.ll_user_details_introduce).performClick()
        var started = shadowOf(details).nextStartedActivityForResult
        // Skips earlier started-for-result intents until the one with request code 101; that
        // intent both builds the editor and later carries the editor's result back.
        while (started.requestCode != 101) started = shadowOf(details).nextStartedActivityForResult
        return started.intent to Robolectric.buildActivity(UserIntroduceActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun editMyDetails() {
        // a new account (first login), so the seed users other tests read stay as they are
        val (user, details) = openDetails("13900000022")
        val token = SpHelper.userToken
        assertEquals("保存", details.findViewById<TextView>(R.id.tv_title_right).text)
        // Byte i is i·7 truncated to a byte (0, 7, 14, …), so the 3000 bytes vary and the later
        // download comparison means something byte for byte.
        val face = File(app.cacheDir, "face.jpg").apply { writeBytes(ByteArray(3000) { (it * 7).toByte() }) }
        pickAvatar(details, face)
        // show_avatar switching to the local path shows the pick was taken up.
        waitUntil { details.mViewModel.data.value!!.show_avatar == face.path }
        details.findViewById<EditText>(R.id.et_details_nickname).setText("新名字")
        // 女 tapped twice stays selected
        repeat(2) { details.findViewById<View>(R.id.iv_details_woman_select).performClick() }
        // Man unselected and woman selected after two taps: the second tap does not toggle it off.
        assertEquals(listOf(false, true), listOf(R.id.iv_details_man_select, R.id.iv_details_woman_select).map { details.findViewById<View>(it).isSelected })
        details.findViewById<View>(R.id.ll_user_details_birth).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // DatePicker months count from zero, so month 4 is May and the screen is expected to show
        // 1990-05-06.
        find(picker, DatePicker::class.java)[0].updateDate(1990, 4, 6)
        // The confirm button is found among the dialog's buttons by its label.
        find(picker, Button::class.java).first { it.text == "确定" }.performClick()
        val (introIntent, intro) = openIntroduce(details)
        intro.findViewById<EditText>(R.id.et_introduction).setText("你好，世界")
        intro.findViewById<View>(R.id.tv_save).performClick()
        // Hands the editor's result back to the details screen, as the framework would on return.
        shadowOf(details).receiveResult(introIntent, shadowOf(intro).resultCode, shadowOf(intro).resultIntent)
        idle()
        assertTrue(texts(details.window.decorView).containsAll(listOf("新名字", "1990-05-06", "你好，世界")))

        details.findViewById<View>(R.id.tv_title_right).performClick()
        // the system destroys a finishing screen, and its view model with it
        waitUntil { details.isFinishing }
        // After finishing, the controller walks the rest of the lifecycle so the view model is
        // torn down before the server is read.
        detailsScreen.pause().stop().destroy()
        val saved = me(token)
        // Gender 2 follows from picking 女; the birthday is checked against the screen's own value,
        // so the stored form only has to match what the screen holds.
        assertEquals(listOf("新名字", 2, "你好，世界", details.mViewModel.data.value!!.birthday),
            listOf(saved.nick_name, saved.gender, saved.introduction, saved.birthday))
        // Downloads the stored avatar from show_avatar and compares it with the picked file's
        // bytes.
        assertArrayEquals(face.readBytes(), URL(saved.show_avatar).readBytes())
        waitUntil { texts(user.requireView()).contains("新名字") }
        // Age is whatever the server derived from the birthday; the me tab must show it with 岁,
        // and the introduction with its 简介： prefix.
        assertTrue(texts(user.requireView()).containsAll(listOf("简介：你好，世界", "${saved.age}岁")))
    }

    @Test
    fun refusedSaveAndFailedUploadKeepTheScreen() {
        val (_, details) = openDetails("13800000003")
        val before = me(SpHelper.userToken)
        // an upload the upload host refuses: nothing changes and a fresh upload token is fetched
        SpHelper.saveQnToken(SpHelper.qnToken.split(":").let { "${it[0]}:bad:${it[2]}" })
        pickAvatar(details, File(app.cacheDir, "a.jpg").apply { writeBytes(ByteArray(100)) })
        waitUntil { toast() == "上传图片失败,请稍后再试!" }
        // A token without the marker shows a fresh one was fetched after the failure.
        waitUntil { SpHelper.qnToken.let { it.isNotEmpty() && !it.contains(":bad:") } }
        // The view model still holds the server's old avatar.
        assertEquals(before.avatar, details.mViewModel.data.value!!.avatar)
        // an empty nickname: the server refuses it, the screen stays open and nothing is stored
        details.findViewById<EditText>(R.id.et_details_nickname).setText("")
        details.findViewById<View>(R.id.tv_title_right).performClick()
        waitUntil { toast() == "昵称不能为空" }
        // The refused save leaves the screen open.
        assertFalse(details.isFinishing)
        assertEquals(before.nick_name, me(SpHelper.userToken).nick_name)
    }

    @Test
    fun introductionEditor() {
        val (_, details) = openDetails("13800000004")
        val old = details.mViewModel.data.value!!.introduction
        var (introIntent, intro) = openIntroduce(details)
        val et = intro.findViewById<EditText>(R.id.et_introduction)
        // typing past 300 characters takes the extra one back out
        et.setText("字".repeat(300))
        // Cursor at the end, so the appended character would be the 301st.
        et.setSelection(300)
        et.text.append("多")
        assertEquals("字".repeat(300), et.text.toString())
        // The counter reads the capped length.
        assertEquals("300/300", intro.findViewById<TextView>(R.id.tv_edit_number).text)
        // a long paste keeps its first 300 characters, with the cursor after them
        et.setText("")
        // A 1000-character clip, so the paste has to be cut to 300.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "多".repeat(1000)))
        et.onTextContextMenuItem(android.R.id.paste)
        // Text and cursor are compared as one pair: 300 characters, cursor at 300.
        assertEquals("多".repeat(300) to 300, et.text.toString() to et.selectionStart)
        // back: cancelled, the introduction stays
        intro.findViewById<View>(R.id.iv_title_back).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(intro).resultCode)
        shadowOf(details).receiveResult(introIntent, shadowOf(intro).resultCode, shadowOf(intro).resultIntent)
        // Delivering the cancelled result leaves the view model's introduction as it was.
        assertEquals(old, details.mViewModel.data.value!!.introduction)
    }

    @Test
    fun firstLoginMode() {
        logIn("13900000021")
        openMeTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // A bare intent with no extras, unlike the one the edit button starts; with it the title
        // button is expected to read 跳过 instead of 保存.
        fun open() = Robolectric.buildActivity(UserDetailsActivity::class.java, Intent(app, UserDetailsActivity::class.java)).setup().get()
        // 跳过: closes the screen
        val skipped = open()
        skipped.findViewById<TextView>(R.id.tv_title_right).run { assertEquals("跳过", text); performClick() }
        // Skipping finishes at once, with nothing awaited.
        assertTrue(skipped.isFinishing)
        // 保存 at the bottom: edit_info, then the screen closes
        val details = open()
        details.findViewById<EditText>(R.id.et_details_nickname).setText("初次见面")
        // In this mode saving is the tv_save button at the bottom, not the title one.
        details.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { details.isFinishing }
        // The nickname reached the server by the time the screen closed.
        assertEquals("初次见面", me(SpHelper.userToken).nick_name)
    }
}

/*
 * Opens WebActivity as the app does and calls the page's bridge handlers directly through
 * handleMessage, checking each one's visible effect: the token answer, the clipboard, a saved file
 * or a toast, and finishing. The token test also checks that a page off the app's H5 host, or the
 * app's page over plain http, gets no answer, and that back walks the page's history before
 * closing the screen.
 */
package com.nordalin.lekan.web

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.web.WebActivity
import com.nordalin.lekan.view.web.view.LollipopFixedWebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The web page and the handlers its JS bridge offers the page. */
class WebTest : LeKanTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitClient.instance.create(UserApi::class.java)

    /** Opens WebActivity the way the app does ([WebActivity.start]). */
    private fun open(path: String, type: Int): WebActivity {
        // A plain Activity serves as the caller, so start() runs unchanged and its intent is taken
        // from the caller's shadow.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebActivity.start(from, path, type)
        return Robolectric.buildActivity(WebActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private val WebActivity.web get() = findViewById<LollipopFixedWebView>(R.id.web)

    @Test
    fun pageAndBridgeHandlers() {
        val token = logIn("13800000003")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val page = open("apply", 1)
        val web = page.web
        // Type 1 puts the path behind the app's H5 host as a # route.
        assertEquals("https://h5.mobileapp.example/#/apply", web.url)
        var answer: String? = null
        // callToken replies through the callback, here with the stored token.
        web.handleMessage("callToken", null) { answer = it }
        assertEquals(token, answer)

        val link = server.baseUrl() + "h5/invite?code=LK100003"
        web.handleMessage("saveUrl", link, null)
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("已复制到粘贴板", toast())

        // The user's avatar serves as a picture the stub server can return.
        val picture = runBlocking { api.getUserInfo(token) }.result!!.show_avatar
        val saved = File(Environment.getExternalStorageDirectory(), "qrCode")
        val before = saved.listFiles()?.size ?: 0
        web.handleMessage("saveImg", picture, null)
        waitUntil { toast() == "已保存到相册" }
        assertEquals(before + 1, saved.listFiles()!!.count { it.length() > 0 })
        // an address without a picture, or no address at all: nothing is saved and the user is told
        for (bad in listOf(server.baseUrl() + "files/none.jpg", "no address")) {
            // Clears earlier toasts so each wait sees the answer to this call.
            ShadowToast.reset()
            web.handleMessage("saveImg", bad, null)
            waitUntil { toast() == "保存失败,请重试" }
        }
        // Counts all files, not only non-empty ones, so a failed save left no file behind.
        assertEquals(before + 1, saved.listFiles()!!.size)

        // Each share handler takes its JSON and, with no share client installed, ends in the same
        // toast.
        for ((name, json) in listOf("shareImg" to """{"imgUrl":"$picture","title":"乐看","desc":"图","type":1}""",
                "shareUrl" to """{"url":"$link","title":"乐看","desc":"来看","iconUrl":"$picture","type":2}""")) {
            ShadowToast.reset()
            web.handleMessage(name, json, null)
            waitUntil { toast() == "您还未安装微信客户端" }
        }

        web.handleMessage("finish", null, null)
        // finish closes the screen synchronously.
        assertTrue(page.isFinishing)
    }

    @Test
    fun tokenOnlyForAppPagesAndBack() {
        logIn("13800000003")
        val privacy = runBlocking { api.systemInfo() }.result!!.privacy_pact
        val page = open(privacy, 0)
        // Type 0 loads the address unchanged.
        assertEquals(privacy, page.web.url)
        var answer: String? = null
        page.web.handleMessage("callToken", null) { answer = it }
        // A page off the app's H5 host gets no token.
        assertNull(answer)
        // nor the app's own page over plain http
        open("http://h5.mobileapp.example/#/apply", 0).web.handleMessage("callToken", null) { answer = it }
        assertNull(answer)
        // Refusing the page did not log the user out.
        assertTrue(SpHelper.userToken.isNotEmpty())
        // BACK in the page goes back in its history first, then closes the screen
        shadowOf(page.web).setCanGoBack(true)
        // (Robolectric's WebView does not hand keys to its key listener: given to it as the platform would)
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(ReflectionHelpers.getField(page.web, "mListenerInfo"), "mOnKeyListener")
        assertTrue(keys.onKey(page.web, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // With history, back goes back once and keeps the screen open.
        waitUntil { shadowOf(page.web).goBackInvocations == 1 }
        assertFalse(page.isFinishing)
        shadowOf(page.web).setCanGoBack(false)
        // Without history, the back_iv button closes the screen.
        page.findViewById<View>(R.id.back_iv).performClick()
        assertTrue(page.isFinishing)
    }
}

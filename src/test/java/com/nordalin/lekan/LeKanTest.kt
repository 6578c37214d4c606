package com.nordalin.lekan

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.server.StubServer
import kotlinx.coroutines.runBlocking
import java.net.URI
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app under Robolectric against the stand-in server of stubs/, started once on a free
 * loopback port; the app's settings point its requests and uploads there.
 */
@RunWith(RobolectricTestRunner::class)
abstract class LeKanTest {

    companion object {
        private var running: StubServer? = null
        val server: StubServer get() = running!!
    }

    /** Each test gets the server in its seed state, on the port the app was pointed at first. */
    @Before
    fun startServer() {
        val port = running?.let { it.stop(); URI(it.baseUrl()).port } ?: 0
        running = StubServer.start(port).also {
            System.setProperty("lekan.base.url", it.baseUrl())
            System.setProperty("lekan.upload.url", it.uploadUrl())
        }
        // each test starts logged out: utilcode keeps the preferences of the first run in a static
        SpHelper.clear()
        // the device's decoder: every stream plays as a 10 s clip
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
    }

    /** Screens of a test stay alive: they leave the app's event bus with it. */
    @After
    fun leaveEventBus() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
    }

    /** Requests run on real threads: keeps the main looper going until [done] holds. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Logs a seed user in through the app's own api and keeps the session as the app does. */
    fun logIn(phone: String = "13800000001"): String = runBlocking {
        val api = RetrofitClient.instance.create(UserApi::class.java)
        api.sendVerify(phone, 1)
        val user = api.login(phone, StubServer.lastCode(phone), "").result!!
        SpHelper.saveUserToken(user.token)
        SpHelper.saveUserId(user.id)
        user.token
    }

    /** The app's HomeApi, for set-up and checks through the server. */
    val home: HomeApi get() = RetrofitClient.instance.create(HomeApi::class.java)

    /** Runs a call (or a few) of the app's api to its answer: api { videoList(0, 10, "").result!! }. */
    fun <T> api(block: suspend HomeApi.() -> T): T = runBlocking { home.block() }

    /** The text of the latest toast: ToastUtils shows it in its own view, not through Toast.setText. */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() } ?: ShadowToast.getTextOfLatestToast()

    /** The texts a user sees in a view tree. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

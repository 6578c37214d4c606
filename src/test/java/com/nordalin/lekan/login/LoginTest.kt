/*
 * Exercises LoginActivity's phone-and-SMS-code login and the shared answer handling of
 * launchOnlyResult, using StubServer in Robolectric. open builds LoginActivity and waits for its
 * agreement CustomDialog. agree accepts that dialog and ticks the agreement box, which a login tap
 * needs first. Events collects LoginEvent and FirstLoginEvent posts from the default EventBus, and
 * each test that registers it unregisters it before asserting on what it got. me() fetches the
 * current user with the stored token, so it reflects whichever login last saved one.
 */
package com.nordalin.lekan.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.*
import com.google.android.material.tabs.TabLayout
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.dialog.CustomDialog
import com.nordalin.lekan.event.*
import com.nordalin.lekan.mvvmlib.base.BaseResponse
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.server.StubServer
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.message.FansActivity
import com.nordalin.lekan.view.user_details.UserDetailsActivity
import com.nordalin.lekan.view.web.WebActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Log in with phone + SMS code; and the answer codes every request goes through. */
class LoginTest : LeKanTest() {

    /**
     * Collects events in the order they are posted. The two overloads are told apart by EventBus
     * through their parameter type, so each event lands in got once.
     */
    class Events {
        val got = ArrayList<Any>()
        @Subscribe fun on(e: LoginEvent) { got += e }
        @Subscribe fun on(e: FirstLoginEvent) { got += e }
    }

    /**
     * buildActivity(...).setup() creates, starts and resumes the activity; with a null intent,
     * Robolectric supplies a default one.
     */
    private inline fun <reified T : Activity> start(i: Intent? = null) = Robolectric.buildActivity(T::class.java, i).setup().get()
    /**
     * The agreement dialog shows asynchronously, so callers can only click its buttons after this
     * wait.
     */
    private fun open() = start<LoginActivity>()
        .also { waitUntil { ShadowDialog.getLatestDialog() is CustomDialog } }

    /**
     * runBlocking waits for the suspend Retrofit call on the test thread; the !! throws when the
     * server returns no user for the stored token.
     */
    private fun me() = runBlocking { RetrofitClient.instance.create(UserApi::class.java).getUserInfo(SpHelper.getUserToken()).result!! }

    private fun agree(a: LoginActivity) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_tv).performClick()
        a.tap(R.id.iv_selector)
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun LoginActivity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun logsInWithTheSmsCodeAfterTheAgreement() {
        val events = Events().also { EventBus.getDefault().register(it) }
        val a = open()
        // first visit: the agreement dialog, its links open the systemInfo pages
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("用户协议和隐私政策" in texts(dialog.window!!.decorView))
        // Reads every ClickableSpan over the whole text. Each click must start WebActivity with a
        // path extra, and the paths must be the server's agreement page, then its privacy page, in
        // span order.
        val links = (dialog.findViewById<TextView>(R.id.content_tv).text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(listOf("h5/agreement", "h5/privacy").map { server.baseUrl() + it }, links.map {
            it.onClick(dialog.findViewById(R.id.content_tv))
            shadowOf(a).nextStartedActivity.also { i -> assertEquals(WebActivity::class.java.name, i.component!!.className) }.getStringExtra("path")
        })
        agree(a)
        assertFalse(dialog.isShowing)

        val phone = "13800000002"
        a.type(R.id.et_login_phone, phone)
        a.tap(R.id.tv_login_send_verification)
        waitUntil { toast() == "验证码已发送" }
        val send = a.findViewById<TextView>(R.id.tv_login_send_verification)
        // The stub server records the last code it sent for each phone, so the test can type the
        // real one later.
        val code = StubServer.lastCode(phone)!!
        assertTrue(send.text.endsWith("S") && !send.isEnabled)
        // idleFor moves the main looper's clock past the countdown shown on the button, so its
        // text goes back and it is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(send.isEnabled && "${send.text}" == "发送验证码")

        // Picks a wrong code that is sure to differ from the real one: if the real code is 111111,
        // 222222 is typed instead.
        a.type(R.id.et_login_verification, if (code == "111111") "222222" else "111111")
        a.tap(R.id.tv_login)
        waitUntil { toast() == "验证码错误" }
        assertFalse(a.isFinishing)

        a.type(R.id.et_login_verification, code)
        a.tap(R.id.tv_login)
        waitUntil { a.isFinishing }
        // Unregistered before the asserts, so only the events from this login are counted.
        EventBus.getDefault().unregister(events)
        // The activity finishes with RESULT_OK. The logged-in user is then stored locally through
        // LitePal, and exactly one LoginEvent with isLogin set was posted.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(2, me().id)
        assertEquals("旅行的阿猫", LitePal.findFirst(UserBean::class.java)!!.nick_name)
        assertTrue((events.got.single() as LoginEvent).isLogin)
        // A returning user's login also clears the first-login flag kept in SpHelper.
        assertFalse(SpHelper.getIsFirstLogin())
    }

    @Test
    fun theLinksOpenWithoutTheSystemInfo() {
        // With the server stopped, the agreement links fall back to the paths SpHelper holds.
        server.stop()
        val a = start<LoginActivity>()
        // Clicking each span and then draining nextStartedActivity until null yields the paths
        // from the latest start to the earliest, hence privacy before agreement.
        val tv = a.findViewById<TextView>(R.id.tv_user_agreement)
        (tv.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.forEach { it.onClick(tv) }
        // the pages opened, the latest first
        assertEquals(listOf(SpHelper.privacy, SpHelper.agreement), generateSequence { shadowOf(a).nextStartedActivity?.getStringExtra("path") }.toList())
    }

    @Test
    fun checksGiveTheirToastsBeforeAnyRequest() {
        val a = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_tv).performClick()
        // The checks run in a fixed order, each with its own toast: agreement first, then an empty
        // phone, then a phone of the wrong length, then an empty code.
        a.tap(R.id.tv_login)
        assertEquals("请先同意用户协议", toast())
        a.tap(R.id.iv_selector)
        a.tap(R.id.tv_login)
        assertEquals("请输入手机号码!", toast())
        a.tap(R.id.tv_login_send_verification)
        assertEquals("请输入手机号码!", toast())
        a.type(R.id.et_login_phone, "1380000000")
        a.tap(R.id.tv_login)
        assertEquals("请输入正确的手机号!", toast())
        a.tap(R.id.tv_login_send_verification)
        assertEquals("请输入正确的手机号!", toast())
        // No code was recorded for the 10-digit number, so the rejected send never reached the
        // server.
        assertNull(StubServer.lastCode("1380000000"))
        a.type(R.id.et_login_phone, "13800000003")
        a.tap(R.id.tv_login)
        assertEquals("请输入验证码!", toast())
    }

    @Test
    fun aFirstLoginOpensUserDetails() {
        // A random 8-digit suffix gives a number the server has not seen, for example 139 followed
        // by 12345678, so this login counts as a first one.
        val phone = "139" + (10000000..99999999).random()
        val a = open()
        agree(a)
        a.type(R.id.et_login_phone, phone)
        a.tap(R.id.tv_login_send_verification)
        waitUntil { StubServer.lastCode(phone) != null }
        a.type(R.id.et_login_verification, StubServer.lastCode(phone)!!)
        a.tap(R.id.tv_login)
        waitUntil { a.isFinishing }
        // A first login goes on to UserDetailsActivity, and the new account's id is the one stored
        // locally.
        assertEquals(UserDetailsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(phone, me().mobile)
        assertEquals(me().id, LitePal.findFirst(UserBean::class.java)!!.id)
    }

    @Test
    fun anExpiredSessionClearsItAndOpensLogin() {
        // The server does not accept this token; the screen's first request must clear it from
        // SpHelper and start LoginActivity.
        SpHelper.saveUserToken("expired")
        val fans = start<FansActivity>()
        waitUntil { SpHelper.getUserToken().isEmpty() }
        assertEquals(LoginActivity::class.java.name, shadowOf(fans).nextStartedActivity.component!!.className)
        // the same from a tab fragment
        SpHelper.saveUserToken("expired")
        val main = start<MainActivity>()
        main.findViewById<View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
        waitUntil { SpHelper.getUserToken().isEmpty() }
        // Other activities may start before the login screen here, so the check searches every
        // intent started, not just the next one.
        assertTrue(LoginActivity::class.java.name in generateSequence { shadowOf(main).nextStartedActivity?.component?.className }.toList())
    }

    @Test
    fun answerCodesOtherThan200() {
        logIn()
        val me = me()
        val events = Events().also { EventBus.getDefault().register(it) }
        val a = start<FansActivity>()
        // Waits for the fans list to finish its own load, so the toasts and pages checked below
        // come only from the calls made here.
        waitUntil { a.mViewModel.mAdapter.data.isNotEmpty() }
        val got = ArrayList<Any?>()
        fun answer(code: Int, msg: String, result: Any?, type: Int) {
            var done = false
            // Feeds launchOnlyResult a fixed BaseResponse instead of a request. Success results go
            // into got, and complete lets the test wait; type is passed through, and with 12 a
            // failure also shows the page's error state.
            a.mViewModel.launchOnlyResult({ BaseResponse(code, msg, result) }, { got += it }, complete = { done = true }, type = type)
            waitUntil { done }
        }
        // 200: success gets the result; a null result is skipped
        answer(200, "ok", "r", 10)
        answer(200, "ok", null, 10)
        // Only the non-null result arrives, so a 200 with a null result never reaches the success
        // callback.
        assertEquals(listOf<Any?>("r"), got)
        // 201: the user goes on as a first login
        answer(201, "注册成功", me, 10)
        // A 201 answer posts FirstLoginEvent carrying the result bean, the same user object passed
        // in.
        assertEquals(me, (events.got.single() as FirstLoginEvent).bean)
        EventBus.getDefault().unregister(events)
        // -130 with the session message: the "log in" page, no toast
        ShadowToast.reset()
        answer(-130, "未传入会话秘钥", null, 12)
        assertTrue(texts(a.window.decorView).contains("您还没有登录"))
        assertNull(toast())
        // -130 otherwise and other codes: the server's message; with type 12 the error page too
        answer(-130, "其他", null, 10)
        assertEquals("其他", toast())
        answer(500, "服务器内部错误", null, 12)
        assertEquals("服务器内部错误", toast())
        // The type 12 answer also replaced the page with the retry error view.
        assertTrue(texts(a.window.decorView).contains("加载失败，点击重试"))
        // a failure without a message: the general one
        var done = false
        // A block that throws without a message gives the general failure toast.
        a.mViewModel.launchOnlyResult<String>({ throw IllegalStateException() }, complete = { done = true })
        waitUntil { done }
        assertEquals("数据请求失败", toast())
        // none of these is a lost session
        assertTrue(SpHelper.getUserToken().isNotEmpty() && shadowOf(a).nextStartedActivity == null)
    }
}

/*
 * Backs the phone login screen: login refuses to call the API until the agreement flag, an
 * 11-character phone number and a code are present, then stores the token, replaces the saved user
 * and announces success by event bus and by loginSucceed. sendVerify runs the same phone checks
 * and hands startTime to launchOnlyResult as its before block, which starts a 60-second countdown
 * on the code button. getMessage loads system info. The view binds to the LiveData fields, and the
 * timer is cancelled in onCleared.
 */
package com.nordalin.lekan.view.login

import android.os.CountDownTimer
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.SystemInfoBean
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.galsavex.mvvmlib.event.SingleLiveEvent

import org.litepal.LitePal

class LoginModel : BaseViewModel<UserApi>() {


    /**
     * Starts false, so login stops at the toast until the view sets it true.
     */
    var userSelectEnable = false //用户协议状态
    val mobile = MutableLiveData<String>() //手机号码
    val verify = MutableLiveData<String>() //验证码
    val loginSucceed by lazy { SingleLiveEvent<String?>() } //登录成功

    val verifyNum = MutableLiveData<String>() //验证码文字
    val verifyEnable by lazy { ObservableBoolean() }

    var systemInfo = MutableLiveData<SystemInfoBean>()

    private var timer: CountDownTimer? = null //验证码计时

    init {
        verifyNum.value = "获取验证码"
        verifyEnable.set(true)
    }

    fun login(push: String) {
        if (!userSelectEnable) {
            viewChange.showToast.value = "请先同意用户协议"
            return
        }
        if (TextUtils.isEmpty(mobile.value)) {
            viewChange.showToast.value = "请输入手机号码!"
            return
        }
        // Only the length is checked, not the characters, so any 11-character value passes.
        if (mobile.value != null && mobile.value!!.length != 11) {
            viewChange.showToast.value = "请输入正确的手机号!"
            return
        }
        if (TextUtils.isEmpty(verify.value)) {
            viewChange.showToast.value = "请输入验证码!"
            return
        }

        launchOnlyResult({
            apiService.login(mobile.value!!, verify.value!!,push)
        }, {
            //存储用户token
            SpHelper.saveUserToken(it.token)
            //保存所有用户信息
            LitePal.deleteAll(UserBean::class.java)
            // Runs after deleteAll, so the UserBean table holds only the user just returned.
            it.save()
            //通知登录成功
            EventBusManager.postEvent(LoginEvent(true))
            loginSucceed.call()
        }, type = 11)
    }

    /**
     * 获取验证码
     */
    fun sendVerify() {
        if (TextUtils.isEmpty(mobile.value)) {
            viewChange.showToast.value = "请输入手机号码!"
            return
        }
        if (mobile.value != null && mobile.value!!.length != 11) {
            viewChange.showToast.value = "请输入正确的手机号!"
            return
        }
        launchOnlyResult({
            apiService.sendVerify(mobile.value!!, 1)
        }, {
            viewChange.showToast.value = "验证码已发送"
        }, type = 11, before = {
            startTime()
        })
    }

    /**
     * 验证码计时
     */
    private fun startTime() {
        // Turned off before the timer starts and back on only in onFinish, so the button stays
        // disabled for the full 60 seconds.
        verifyEnable.set(false)
        val countDown = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59500 ms remaining shows as "59S".
                verifyNum.value = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                verifyEnable.set(true)
                verifyNum.value = "发送验证码"
            }
        }
        countDown.start()
        // Kept so onCleared can cancel the countdown.
        timer = countDown
    }

    override fun onCleared() {
        super.onCleared()
        // The countdown ends with the screen, so it no longer keeps this model alive.
        timer?.cancel()
    }

    fun getMessage() {
        launchOnlyResult({ apiService.systemInfo() }, {
            //保存系统信息及协议
            systemInfo.value = it
            // Both agreement texts are saved through SpHelper as well as published through
            // systemInfo.
            SpHelper.saveAgreement(it.user_pact)
            SpHelper.savePrivacy(it.privacy_pact)
        })
    }
}

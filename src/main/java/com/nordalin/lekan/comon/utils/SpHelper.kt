/*
 * Keeps login and session state in one named SPUtils store, "LeKan". Each value has a save method
 * and a read method. Tokens, user id, privacy and agreement also have a read-only property that
 * the read method simply returns. clear() logs a user out by dropping only the session keys.
 */
package com.nordalin.lekan.comon.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 数据存取操作
 */
object SpHelper {
    /**
     * 实例化对象数据库
     */
    val sp: SPUtils = SPUtils.getInstance("LeKan")

    /**
     * 首次登陆标示
     */
    fun saveIsFirstLogin(isFirst: Boolean) {
        sp.put("isFirstLogin", isFirst)
    }

    /**
     * The default is true, so a fresh install counts as a first login until
     * saveIsFirstLogin(false) is called.
     */
    fun getIsFirstLogin(): Boolean = sp.getBoolean("isFirstLogin", true)

    /**
     * 切换登录
     */
    fun saveIsChangeLogin(isChange: Boolean) {
        sp.put("isChangeLogin", isChange)
    }

    fun getIsChangeLogin(): Boolean = sp.getBoolean("isChangeLogin", false)

    /**
     * token保存
     */
    fun saveQnToken(token: String) {
        sp.put("qnToken", token)
    }

    val qnToken: String
        @JvmName("qnToken") get() = sp.getString("qnToken")

    fun getQnToken(): String = qnToken

    fun saveUserToken(token: String) {
        sp.put("userToken", token)
    }

    val userToken: String
        @JvmName("userToken") get() = sp.getString("userToken")

    fun getUserToken(): String = userToken

    fun saveUserId(id: Int) {
        sp.put("userId", id)
    }

    val userId: Int
        @JvmName("userId") get() = sp.getInt("userId")

    fun getUserId(): Int = userId

    /**
     * 隐私条款
     */
    fun savePrivacy(path: String) {
        sp.put("privacy", path)
    }

    val privacy: String
        @JvmName("privacy") get() = sp.getString("privacy")

    fun getPrivacy(): String = privacy

    /**
     * 用户协议
     */
    fun saveAgreement(path: String) {
        sp.put("agreement", path)
    }

    val agreement: String
        @JvmName("agreement") get() = sp.getString("agreement")

    fun getAgreement(): String = agreement

    /**
     * The first-login and change-login flags stay, and so do the privacy and agreement paths, so
     * they survive a logout.
     */
    fun clear() {
        sp.remove("userToken")
        sp.remove("qnToken")
        sp.remove("userId")
    }
}

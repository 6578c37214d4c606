/*
 * Adds a login check to the view-model activity base. A stored user token counts as logged in;
 * otherwise the login page opens with the caller's request code.
 */
package com.nordalin.lekan.mvvmlib.base

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.view.login.LoginActivity

/**
 * 需要判断登录状态的页面基类
 */
abstract class MyBaseActivity<V : BaseViewModel<*>, B : ViewDataBinding> : BaseViewModelActivity<V, B>() {

    /**
     * 是否已登录；未登录时打开登录页（登录成功后在 onActivityResult 中收到 requestCode）并返回 false
     */
    fun isLogin(requestCode: Int): Boolean {
        if (TextUtils.isEmpty(SpHelper.userToken)) {
            LoginActivity.start(this, requestCode)
            return false
        }
        return true
    }
}

package com.nordalin.lekan.mvvmlib.loadsir

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.nordalin.lekan.R
import com.nordalin.lekan.view.login.LoginActivity
import com.kingja.loadsir.callback.Callback

class LoginOutCallBack : Callback() {
    protected override fun onCreateView(): Int {
        return R.layout.layout_login_out
    }

    /**
     * Returning true tells LoadSir the click is handled here, so no reload runs. The tap opens
     * login instead, and later taps on ll_login_out open it through its own listener.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        val llLoginOut: LinearLayout = view!!.findViewById(R.id.ll_login_out)
        llLoginOut.setOnClickListener(View.OnClickListener {
            LoginActivity.start(context!!)
        })
        LoginActivity.start(context!!)
        return true
    }
}

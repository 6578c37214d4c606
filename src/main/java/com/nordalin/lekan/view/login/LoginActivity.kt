/*
 * Login screen that binds a LoginModel to the layout, sends button taps to the model and reacts to
 * two of its LiveData streams. When loginSucceed fires, it clears the first-login flag, returns
 * RESULT_OK to the caller and closes. When systemInfo fires, it shows the user-agreement dialog,
 * but only while SpHelper still reports a first login. A FirstLoginEvent received through
 * EventBus, between onCreate and onDestroy, instead stores the token and user and moves on to
 * UserDetailsActivity.
 */
package com.nordalin.lekan.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.ActivityLoginBinding
import com.nordalin.lekan.dialog.CustomDialog
import com.nordalin.lekan.event.FirstLoginEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.user_details.UserDetailsActivity
import com.nordalin.lekan.view.web.WebActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import kotlin.system.exitProcess

class LoginActivity : BaseViewModelActivity<LoginModel, ActivityLoginBinding>(), OnBindingOnClick {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getReplaceView(): View = mBinding.clLogin

    override fun getViewModel(): LoginModel = ViewModelProviders.of(this).get(LoginModel::class.java)

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    companion object {
        /**
         * The outcome reaches the caller's onActivityResult with this requestCode, and a
         * successful login sets RESULT_OK.
         */
        fun start(mContext: Activity, requestCode: Int) {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivityForResult(intent, requestCode)
        }

        fun start(mContext: Context) {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }

        /**
         * The intent is built from the fragment's host activity, but the result is routed back to
         * the fragment's own onActivityResult.
         */
        fun start(mContext: Fragment, requestCode: Int) {
            val intent = Intent(mContext.activity, LoginActivity::class.java)
            mContext.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Observers are attached before getMessage() so that the systemInfo update that triggers the
     * agreement dialog has a listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
        mBinding.click = this

        initObserve()
        mViewModel.getMessage()
        setContentSpan()
    }

    private fun initObserve() {
        mViewModel.loginSucceed.observe(this, Observer {
            val intent = Intent()
            // Clearing this flag stops showProductDialog from showing the agreement on later
            // launches.
            SpHelper.saveIsFirstLogin(false)
            setResult(RESULT_OK, intent)
            finish()
        })

        mViewModel.systemInfo.observe(this, Observer {
            showProductDialog()
        })
    }

    override fun onNetLoad(it: View) {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_selector -> {
                // The checkbox state lives in the model, and the view's selected state is set to
                // match it so the selector drawable reflects the toggle.
                mViewModel.userSelectEnable = !mViewModel.userSelectEnable
                mBinding.ivSelector.isSelected = mViewModel.userSelectEnable
            }
            R.id.tv_login -> {
                mViewModel.login(JPushInterface.getRegistrationID(this))
            }
            R.id.tv_login_send_verification -> {
                mViewModel.sendVerify()
            }
        }
    }

    private fun showProductDialog() {
        // If the check is false, nothing is shown and the method returns without effect.
        if (SpHelper.getIsFirstLogin()) {
            CustomDialog(this)
                    .setCanBack(false)
                    .setCanOutside(false)
                    .setContentSpan(resources.getString(R.string.login_user_agreement))
                    .setTitle(resources.getString(R.string.login_user_agreement_title))
                    .setLeftText(resources.getString(R.string.login_user_agreement_left))
                    .setRightText(resources.getString(R.string.login_user_agreement_right))
                    .setListener(object : CustomDialog.Listener {
                        // Declining the agreement closes the whole app
                        override fun leftClick(dialog: CustomDialog) {
                            dialog.dismiss()
                            ActivityUtils.finishAllActivities()
                            exitProcess(0)
                        }

                        override fun rightClick(dialog: CustomDialog) {
                            // Accepting only dismisses the dialog, and the first-login flag stays
                            // true until loginSucceed fires.
                            dialog.dismiss()
                        }

                        override fun agreementClick(dialog: CustomDialog) {
                            // Opens the agreement URL stored by SpHelper in WebActivity with
                            // request code 0, and the dialog stays open underneath.
                            WebActivity.start(this@LoginActivity, SpHelper.getAgreement(), 0)
                        }

                        override fun privacyClick(dialog: CustomDialog) {
                            WebActivity.start(this@LoginActivity, SpHelper.getPrivacy(), 0)
                        }
                    })
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)

    }

    /**
     * MAIN delivery runs this on the UI thread, so it can start and finish activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FirstLoginEvent) {
        SpHelper.saveUserToken(event.bean.token)
        // Deleting every stored UserBean before saving leaves exactly the one user from this event
        // in the local database.
        LitePal.deleteAll(UserBean::class.java)
        event.bean.save()
        UserDetailsActivity.start(this)
        // Unlike the loginSucceed path, no result is set here, so a caller using
        // startActivityForResult receives RESULT_CANCELED.
        finish()
    }

    private fun setContentSpan() {
        // The offsets 8–14 and 15–21 are character indices into this string resource with an
        // exclusive end, so each link covers 6 characters; changing or translating the text means
        // updating these ranges, and an index past the text length makes setSpan throw.
        val span: SpannableString = SpannableString(resources.getString(R.string.login_user_agreement_content_left))
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(this@LoginActivity, SpHelper.getAgreement(), 0)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the colour is overridden, so the underline applied by the ClickableSpan
                // default stays.
                ds.color = Color.parseColor("#008EFF")
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(this@LoginActivity, SpHelper.getPrivacy(), 0)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#008EFF")
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvUserAgreement.text = span
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        mBinding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
    }
}

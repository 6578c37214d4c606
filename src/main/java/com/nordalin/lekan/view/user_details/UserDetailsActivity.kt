/*
 * Lets the user set gender, birthday, an avatar image and an introduction on a shared profile
 * object held in the view model, then save it. The "isEdit" launch extra picks one of two modes.
 * In edit mode the title's right button calls editPersonalMsg, the bottom save button is hidden,
 * and the back button just closes. Otherwise the right button and the back button post
 * LoginEvent(true) and close without saving, while the bottom save button still calls
 * editPersonalMsg. A successful save is reported through the succeed LiveData, which closes the
 * screen.
 */
package com.nordalin.lekan.view.user_details

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.databinding.ActivityUserDetailsBinding
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galsavex.comment.utils.GlideImageHelper
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.util.Calendar

class UserDetailsActivity : BaseViewModelActivity<UserDetailsModel, ActivityUserDetailsBinding>(), OnBindingOnClick {
    /**
     * Set from the intent in initView. It is false when the screen is started through
     * start(context) without the flag.
     */
    private var isEdit = false
    override fun getLayoutId(): Int {
        return R.layout.activity_user_details
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.model = mViewModel
        mBinding.click = this
        // Read before initObserver and initTitle because both branch on it.
        isEdit = intent.getBooleanExtra("isEdit", false)
        initObserver()
        initTitle()
    }

    private fun initTitle() {
        findViewById<TextView>(R.id.tv_title_right).visibility = View.VISIBLE

        if (isEdit) {
            findViewById<TextView>(R.id.tv_title_right).text = "保存"
        }

        findViewById<TextView>(R.id.tv_title_right).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // In edit mode the succeed observer closes the screen once the save is answered.
                if (isEdit) {
                    mViewModel.editPersonalMsg()
                } else {
                    //非编辑模式下通知登录成功
                    EventBusManager.postEvent(LoginEvent(true))
                    finish()
                }
            }
        })

        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (!isEdit) {
                    //非编辑模式下通知登录成功
                    EventBusManager.postEvent(LoginEvent(true))
                }
                // In edit mode this closes the screen without saving and without posting any
                // event.
                finish()
            }
        })
    }

    private fun initObserver() {
        mViewModel.getQnToken()
        // Any emission posts LoginEvent(true) and finishes, whether the title button or the bottom
        // save button called editPersonalMsg.
        mViewModel.succeed.observe(this, Observer {
            EventBusManager.postEvent(LoginEvent(true))
            finish()
        })

        mBinding.apply {
            // Assumes data already holds a value when the screen opens. Any gender other than 2 is
            // rewritten to 1, so an unset 0 shows the man icon as selected.
            if (mViewModel.data.value!!.gender == 2){
                mViewModel.data.value!!.gender = 2
                ivDetailsWomanSelect.isSelected = true
            }else{
                mViewModel.data.value!!.gender = 1
                ivDetailsManSelect.isSelected = true
            }

            if (isEdit) {
                // With the bottom button gone, the title's right button is the only save trigger
                // in edit mode.
                tvSave.visibility = View.GONE
            }
        }
    }

    override fun getViewModel(): UserDetailsModel {
        return createModel(this, UserDetailsModel::class.java)
    }

    override fun getReplaceView(): View? {
        return null
    }

    override fun onNetLoad(view: View) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.head_iv -> {
                // Camera and storage are requested together because the picker below offers camera
                // capture. On denial, the toast depends on whether any permission was permanently
                // denied.
                AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onDenied(object : Action<List<String?>> {
                        override fun onAction(data: List<String?>) {
                            if (AndPermission.hasAlwaysDeniedPermission(this@UserDetailsActivity, data)) {
                                ToastUtils.showShort("请允许存储权限!")
                            } else {
                                ToastUtils.showShort("拒绝将导致功能不可用")
                            }
                        }
                    })
                    .onGranted(object : Action<List<String?>> {
                        override fun onAction(permissions: List<String?>) {
                            Matisse.from(this@UserDetailsActivity)
                                .choose(MimeType.ofImage())
                                .capture(true)
                                .captureStrategy(CaptureStrategy(true, packageName + ".provider"))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.8f)
                                .imageEngine(GlideImageHelper())
                                .forResult(1000)
                        }
                    })
                    .start()
            }

            R.id.iv_details_man_select -> {
                // The tapped icon is selected and the other one not, so a second tap changes
                // nothing.
                mBinding.ivDetailsManSelect.isSelected = true
                mBinding.ivDetailsWomanSelect.isSelected = false
                // Uses the same 1 and 2 codes that initObserver writes.
                mViewModel.data.value!!.gender = 1
            }

            R.id.iv_details_woman_select -> {
                mBinding.ivDetailsManSelect.isSelected = false
                mBinding.ivDetailsWomanSelect.isSelected = true
                mViewModel.data.value!!.gender = 2
            }

            R.id.ll_user_details_birth -> {
                initBirth()
            }

            R.id.tv_save -> {
                mViewModel.editPersonalMsg()
            }

            R.id.ll_user_details_introduce -> {
                // The result is read back in onActivityResult from the "introduce" extra.
                UserIntroduceActivity.start(this, JUMP_INTRODUCE)
            }
        }
    }

    private fun initBirth() {
        //时间选择器
        val startDate = Calendar.getInstance()
        // Sets year 1950, month 0 (January) and the smallest day of the month, so the picker
        // allows 1 Jan 1950 up to today.
        startDate[1950, 0] = startDate.getMinimum(Calendar.DAY_OF_MONTH)
        val pvTime = TimePickerView.Builder(
            this,
            TimePickerView.OnTimeSelectListener { date, v -> //选中事件回调

                mViewModel.data.value = mViewModel.data.value!!.apply {
                    // Date.time is in milliseconds and the value is stored in seconds, for example
                    // 1,000,000,000,000 ms becomes 1,000,000,000. Reassigning data.value with the
                    // mutated object makes observers and bindings see the change.
                    birthday= date.time / 1000
                }
            }) //年月日时分秒 的显示与否
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setDate(Calendar.getInstance())
            .setRangDate(startDate, Calendar.getInstance())
            .isCenterLabel(false)
            .build()
        pvTime.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or introduction screen leaves the profile unchanged.
        if (resultCode != RESULT_OK) {
           return
        }

        when(requestCode) {
            JUMP_INTRODUCE -> {
                mViewModel.data.value = mViewModel.data.value!!.apply {
                    // The !! throws if an OK result arrives without the "introduce" extra.
                    introduction = data?.getStringExtra("introduce")!!
                }
            }

            1000 -> {
                // Only the first path is used; maxSelectable(1) limits the choice to one image.
                mViewModel.uploadImg(Matisse.obtainPathResult(data)[0])
            }

            else -> {

            }
        }
    }



    companion object {
        private const val JUMP_INTRODUCE = 101
        /**
         * Launches without the flag, so isEdit defaults to false (non-edit mode).
         */
        fun start(context: Context) {
            val intent = Intent(context, UserDetailsActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Passing true opens edit mode, where the title button saves and the back button leaves
         * without posting LoginEvent.
         */
        fun start(context: Context, isEdit: Boolean) {
            val intent = Intent(context, UserDetailsActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }
}

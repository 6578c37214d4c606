/*
 * Scans a code with the camera and treats the decoded text as a user id. For a nonzero id it asks
 * ScanModel to follow that user and opens their home page. CaptureHelper is built in initView, and
 * the activity passes its resume, pause, destroy and touch events on to it.
 */
package com.nordalin.lekan.view.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.nordalin.lekan.R
import com.nordalin.lekan.databinding.ActivityScanBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.HomePageActivity
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 *扫码
 **/
class ScanActivity: BaseViewModelActivity<ScanModel, ActivityScanBinding>(),
    OnCaptureCallback {

    companion object {
        fun start(context: Context) {
            var intent = Intent(context, ScanActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initScan; the lifecycle and touch overrides below read it, so it must exist before
     * they run.
     */
    private lateinit var mCaptureHelper: CaptureHelper

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun getReplaceView(): View {
        return mBinding.layout
    }

    override fun getViewModel(): ScanModel {
        return ViewModelProviders.of(this).get(ScanModel::class.java)
    }

    /**
     * Returning null means this screen has no pull-to-refresh.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status bar height is applied to mBinding.view so content starts below the status
        // bar.
        ImmersionBar.with(this)
            .reset()
            .statusBarView(mBinding.view)
            .init()
        initScan()

        mBinding.backIv.setOnClickListener { finish() }
    }

    private fun initScan() {
        mCaptureHelper = CaptureHelper(
            this,
            mBinding.surfaceView,
            mBinding.viewfinderView,
            null
        )
        mCaptureHelper.onCreate()
        // With continuous scanning off, the helper stops after the first decoded result.
        mCaptureHelper.vibrate(true)
            .fullScreenScan(true)
            .supportLuminanceInvert(true)
            .continuousScan(false)
            .setOnCaptureCallback(this)
    }

    override fun onNetLoad(it: View) {
    }


    /**
     * For example, "12345" follows user 12345 with type 1 and opens that user's page. Both "abc"
     * and "0" become 0, and nothing happens. A null result throws because of the force-unwrap.
     * Returning true tells CaptureHelper the result was handled here.
     */
    override fun onResultCallback(result: String?): Boolean {
        // the scanned code is a user id; anything non-numeric is ignored
        val userId = result!!.toIntOrNull() ?: 0
        if (userId!=0){
            mViewModel.follow(userId,1)
            HomePageActivity.start(this,userId)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        mCaptureHelper.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCaptureHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCaptureHelper.onDestroy()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches go to the helper before normal handling, so it can react to gestures on the
        // preview.
        mCaptureHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}

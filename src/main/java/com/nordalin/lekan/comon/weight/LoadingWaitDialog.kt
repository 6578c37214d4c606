/*
 * A modal loading dialog with 90% window opacity and an optional message line. Touching outside it
 * does not cancel it, but pressing Back while it is showing dismisses it.
 */
package com.nordalin.lekan.comon.weight

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.nordalin.lekan.R

/**
 * 加载框
 */
class LoadingWaitDialog(mContext: Context) :
    Dialog(mContext, R.style.CustomLoadingDialog) {

    private lateinit var contentTv: TextView

    init {
        // Running this in init sets contentTv during construction, so setContent is safe to call
        // right after the dialog is created.
        initView()
    }

    private fun initView() {
        setContentView(R.layout.dialog_loading_view)

        contentTv = findViewById(R.id.tv_dialog_content)

        // 禁止通过点击dialog区域之外取消dialog显示
        setCanceledOnTouchOutside(false)

        //设置透明度
        val lp = window!!.attributes
        lp.alpha = 0.90f
        window!!.attributes = lp

        // This blocks the dialog's built-in Back cancel; onKeyDown below dismisses it instead.
        setCancelable(false)
    }

    fun setContent(msg: String) {
        // An empty message hides the line entirely rather than leaving a blank gap.
        contentTv.visibility = if (TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE
        contentTv.text = msg
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing) {
            dismiss()
        }
        // Returning true consumes every key, not only Back.
        return true
    }
}

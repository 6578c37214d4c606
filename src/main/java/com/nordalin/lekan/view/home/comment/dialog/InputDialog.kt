/*
 * Bottom dialog with a text field and a send button, for writing a reply to either a video or a
 * comment. Callers set the type, then the video id or the reply bean, and a listener. Tapping send
 * reads the field and hands the text to the listener method that matches the type. It then clears
 * the field and dismisses, and dismissing also hides the keyboard.
 */
package com.nordalin.lekan.view.home.comment.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.ReplyCommentBean
import com.nordalin.lekan.databinding.DialogInputBinding

class InputDialog : Dialog {
    companion object {
        const val VIDEO = 1
        const val COMMENT = 2
    }

    /**
     * One of VIDEO or COMMENT. The default 0 matches neither, so a send then reaches no listener
     * but still clears the field and closes the dialog.
     */
    @Type
    private var type: Int = 0
    private var videoId = 0
    var inputBinding: DialogInputBinding? = null
    /**
     * Must be set through setReplyCommentBean before sending with type COMMENT, because the send
     * handler writes the content into it.
     */
    private lateinit var replyCommentBean: ReplyCommentBean
    private var listener: OnSendListener? = null

    fun setListener(listener: OnSendListener?) { this.listener = listener }

    constructor(context: Context) : super(context, R.style.Dialog_FS) {
        init(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        init(context)
    }

    @SuppressLint("InflateParams", "CheckResult")
    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and bound afterwards. The window is then made full width, 80dp
        // tall and docked at the bottom, and it asks for the keyboard when shown.
        val view = inflater.inflate(R.layout.dialog_input, null, false)
        inputBinding = DataBindingUtil.bind(view)
        inputBinding?.root?.let { setContentView(it) }
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = SizeUtils.dp2px(80f)
        window?.attributes = params //设置生效
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)

        // Back dismisses through the override below, so the keyboard is hidden. Returning false
        // leaves the event unconsumed.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener false
            }
            false
        }
        findViewById<TextView>(R.id.send_tv).setOnClickListener {
            val text = inputBinding?.inputEd?.text
            // Empty input shows a toast and returns, which keeps the dialog open with nothing
            // sent.
            if (TextUtils.isEmpty(text.toString())) {
                ToastUtils.showShort("请输入内容!")
                return@setOnClickListener
            }
            when (type) {
                VIDEO -> listener?.replyToVideo(videoId, inputBinding?.inputEd?.text.toString())
                COMMENT -> {
                    replyCommentBean.content = inputBinding?.inputEd?.text.toString()
                    listener?.replyToReply(replyCommentBean)
                }
            }
            inputBinding?.inputEd?.setText("")
            dismiss()
        }
    }

    @IntDef(VIDEO, COMMENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    /**
     * The keyboard is hidden before the window goes away.
     */
    override fun dismiss() {
        inputBinding?.root?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    fun setHint(string: String) {
        inputBinding?.inputEd?.hint = string
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setVideoId(videoId: Int) {
        this.videoId = videoId
    }

    fun setReplyCommentBean(replyCommentBean: ReplyCommentBean) {
        this.replyCommentBean = replyCommentBean
    }

    interface OnSendListener {
        fun replyToReply(replyCommentBean: ReplyCommentBean)
        fun replyToVideo(id: Int, content: String)
    }
}

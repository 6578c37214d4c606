/*
 * Builds a modal dialog with a title, body text and two buttons from an inflated layout during
 * construction, then lets callers configure it through chained setters that each return the same
 * dialog. Taps on either button, and on two fixed ranges of the body set by setContentSpan, go to
 * the Listener along with the dialog, so the listener decides whether to dismiss it. setListener
 * must run before the first tap, because the listener field is lateinit.
 */
package com.nordalin.lekan.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.nordalin.lekan.R

class CustomDialog(private val mContext: Context) : Dialog(mContext, R.style.CustomDialog) {

    /**
     * Each callback receives this dialog, and none of them dismisses it.
     */
    interface Listener {
        fun leftClick(dialog: CustomDialog)
        fun rightClick(dialog: CustomDialog)

        /** 用户协议*/
        fun agreementClick(dialog: CustomDialog)
        /** 隐私政策*/
        fun privacyClick(dialog: CustomDialog)
    }

    private lateinit var titleTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var leftTv: TextView
    private lateinit var rightTv: TextView

    private lateinit var listener: Listener

    /**
     * Runs the view setup once per instance, so the text views exist before any setter is called.
     */
    init {
        initView()
    }

    fun setListener(listener: Listener): CustomDialog {
        this.listener = listener
        return this
    }

    private fun initView() {
        // Inflated without a parent, and the dialog window's width and height are set later in
        // show.
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom, null)
        titleTv = view.findViewById(R.id.title_tv)
        contentTv = view.findViewById(R.id.content_tv)
        leftTv = view.findViewById(R.id.left_tv)
        rightTv = view.findViewById(R.id.right_tv)
        leftTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.leftClick(this@CustomDialog)
            }
        })
        rightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.rightClick(this@CustomDialog)
            }
        })
        this.setContentView(view)
        // By default, outside taps do not cancel the dialog; setCanOutside can change this.
        this.setCanceledOnTouchOutside(false)
    }

    fun setCanOutside(cancel: Boolean): CustomDialog {
        super.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setCanBack(flag: Boolean): CustomDialog {
        super.setCancelable(flag)
        return this
    }

    /**
     * Empty text hides the title view, and the text is still assigned.
     */
    fun setTitle(title: String): CustomDialog {
        if(TextUtils.isEmpty(title)){
            titleTv.visibility = View.GONE
        }
        titleTv.text = title
        return this
    }

    fun setContent(content: String): CustomDialog {
        contentTv.text = content
        return this
    }

    fun setContentSpan(content: String): CustomDialog {
        // The content must be at least 227 characters long, or setSpan throws
        // IndexOutOfBoundsException; each range excludes its end index, so 214 to 220 covers six
        // characters.
        val span = SpannableString(content)
        // fixed character ranges of the agreement and privacy links in the content text
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.agreementClick(this@CustomDialog)
            }

            // Calls super first so the default link styling stays, then replaces only its color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#008EFF")
            }
        }, 214, 220, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.privacyClick(this@CustomDialog)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#008EFF")
            }
        }, 221, 227, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentTv.text = span
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        contentTv.movementMethod = LinkMovementMethod.getInstance()

        return this
    }

    fun setLeftText(text: String): CustomDialog {
        if(TextUtils.isEmpty(text)){
            leftTv.visibility = View.GONE
        }
        leftTv.text = text
        return this
    }

    fun setRightText(text: String): CustomDialog {
        if(TextUtils.isEmpty(text)){
            rightTv.visibility = View.GONE
        }
        rightTv.text = text
        return this
    }

    override fun show() {
        super.show()
        val window = this.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Leaves 72dp of total horizontal margin: on a 1080px-wide screen at density 3, 72dp
            // is 216px, giving a width of 864px.
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(72F)
            window.attributes = lp
        }
    }
}

package com.nordalin.lekan.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.blankj.utilcode.util.ToastUtils

class MyTextUtils {

    companion object {
        /**
         * Replaces the whole primary clip with text, then always shows toastText as a long toast.
         */
        fun copy(context: Context,text:String,toastText:String) {
            val cm =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", text)
            cm.primaryClip = mClipData
            ToastUtils.showLong(toastText)
        }
    }
}

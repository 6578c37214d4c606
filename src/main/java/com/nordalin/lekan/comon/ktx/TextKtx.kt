/*
 * Data-binding adapters that turn counts and Unix-second timestamps into TextView text.
 */
package com.nordalin.lekan.comon.ktx

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TextKtx {


    @JvmStatic
    @BindingAdapter(value = ["textNum"], requireAll = false)
    fun textNum(textView: TextView, num: Int) {
        textView.text = "$num"
    }



    @JvmStatic
    @BindingAdapter(value = ["numInit"], requireAll = false)
    fun numInit(textView: TextView, num: Int) {
        // The ranges share their end values, so the first match wins. 1000 shows "1000", 5678
        // shows "5 K", 10000 shows "10 K", 12345 shows "12.3 K" (thousands 12, hundreds 123 % 10 =
        // 3), and 1234567 shows "123.4 W".
        if (num in 0..1000) {
            textView.text = "$num"
        } else if (num in 1000..10000) {
            val thousands = num / 1000
            textView.text = "${thousands} K"
        } else if (num in 10000..100000) {
            val thousands = num / 1000
            val hundreds = num / 100
            textView.text = "${thousands}.${hundreds % 10} K"
        } else {
            val tenThousands = num / 10000
            val thousands = num / 1000
            textView.text = "${tenThousands}.${thousands % 10} W"
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["timeInit"], requireAll = false)
    fun timeInit(textView: TextView, num: Long) {
        // The input is in seconds and is multiplied by 1000 for Date's milliseconds. The month and
        // day use the device's default time zone.
        val date = Date(num * 1000)
        val format = SimpleDateFormat("MM-dd", Locale.CHINA)
        textView.text = format.format(date)
    }




    @JvmStatic
    @BindingAdapter(value = ["yearInit"], requireAll = false)
    fun yearInit(textView: TextView, num: Long) {
        // Same seconds-to-milliseconds conversion as timeInit, with the year included, e.g.
        // "2021-03-05".
        val date = Date(num * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        textView.text = format.format(date)
    }

}

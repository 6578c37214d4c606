/*
 * Turns a timestamp into a relative Chinese label, and switches to month-day once it is a day or
 * more old.
 */
package com.nordalin.lekan.comon.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 评论时间显示
 */
object DateUtils {

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * 刚刚 / N分钟前 / N小时前 / MM-dd（一天以前）
     */
    fun format(date: Date): String {
        val diff = System.currentTimeMillis() - date.time
        return when {
            diff < MINUTE -> "刚刚"
            // Division truncates, so 150,000 ms ago shows 2 minutes. A date in the future gives a
            // negative diff and falls into the first branch.
            diff < HOUR -> "${diff / MINUTE}分钟前"
            diff < DAY -> "${diff / HOUR}小时前"
            else -> SimpleDateFormat("MM-dd", Locale.CHINA).format(date)
        }
    }
}

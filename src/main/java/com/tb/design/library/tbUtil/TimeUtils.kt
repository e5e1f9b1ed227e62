/*
 * Converts between epoch milliseconds and formatted strings using the default locale, and creates
 * a new SimpleDateFormat on each call.
 */
package com.tb.design.library.tbUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *描述   时间工具
 */
object TimeUtils {

    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /**
     * 解析失败返回 -1
     */
    @JvmStatic
    fun string2Millis(time: String?, pattern: String): Long {
        return try {
            // A null time is parsed as an empty string, which throws a ParseException and so
            // returns -1. parse either returns a date or throws, so !! holds.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time ?: "")!!.time
        } catch (e: ParseException) {
            -1
        }
    }

    fun date2Millis(date: Date): Long {
        return date.time
    }
}

/*
 * Turns a count of seconds into clock-style text; getTime formats minutes and seconds at zero
 * offset, so whole hours are dropped, while secondToTime adds a padded hour field only when it is
 * nonzero.
 */
package com.youdao.ydliveaddtion.utils

import java.text.SimpleDateFormat
import java.util.TimeZone

object TimeUtils {
    fun getTime(second: Int): String {
        val formatter = SimpleDateFormat("mm:ss")
        val timeZone = TimeZone.getTimeZone("GMT+00:00")
        formatter.timeZone = timeZone
        // With 3725 seconds the result is "02:05".
        return formatter.format(second * 1000L)
    }

    fun secondToTime(second: Long): String {
        val hours = second / 3600
        var result: String
        var minute: Long = second % 3600 //second秒中剩下的秒数
        // With 3725, hours is 1 and minute is 125, giving "01:02:05".
        result = if (hours > 0) {
            val second1 = minute % 60 //剩下的秒数
            unitFormat(hours) + ":" + unitFormat(minute / 60) +
                    ":" + unitFormat(second1)
        } else {
            val second1 = minute % 60 //剩下的秒数
            unitFormat(minute / 60) +
                    ":" + unitFormat(second1)
        }
        return result
    }

    private fun unitFormat(i: Long): String {
        // Only 0 to 9 get a leading zero, so negative values come out unpadded.
        val retStr: String = if (i in 0..9) {
            "0" + Integer.toString(i.toInt())
        } else {
            "" + i
        }
        return retStr
    }
}

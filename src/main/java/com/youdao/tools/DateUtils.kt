package com.youdao.tools

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * The current time in milliseconds since the epoch.
     */
    @JvmStatic
    fun getNowTimestamp(): Long = System.currentTimeMillis()

    /**
     * Milliseconds of a date written as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"
     * (or with '.' or '/' between the date fields); 0 when it has none of these forms.
     */
    @JvmStatic
    fun getTimeStamp(date: String): Long {
        val text = date.trim().replace('.', '-').replace('/', '-')
        for (format in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(format, Locale.CHINA).apply { isLenient = false }.parse(text)?.time ?: 0L
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return 0L
    }

    /**
     * Calendar days from the day of [from] to the day of [to]: 0 on the same day, negative when
     * [to] lies before [from].
     */
    @JvmStatic
    fun getTimeBetween(from: Long, to: Long): Int {
        return Math.round((startOfDay(to) - startOfDay(from)) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    /**
     * The timestamp (milliseconds) written in the given SimpleDateFormat pattern.
     */
    @JvmStatic
    fun getSimpleDate(timestamp: Long, format: String): String {
        return SimpleDateFormat(format, Locale.CHINA).format(Date(timestamp))
    }

    /**
     * The day of the timestamp (milliseconds) as "yyyy.MM.dd".
     */
    @JvmStatic
    fun getDate(timestamp: Long): String = getSimpleDate(timestamp, "yyyy.MM.dd")

    private fun startOfDay(timestamp: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

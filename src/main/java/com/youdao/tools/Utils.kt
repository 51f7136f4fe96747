package com.youdao.tools

import android.content.Context
import android.content.res.Configuration
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

object Utils {

    /**
     * A tablet: the screen layout is large or bigger.
     */
    @JvmStatic
    fun isPad(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * e.g. 1536 -> "1.5 KB", 0 -> "0 B".
     */
    @JvmStatic
    fun readableFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = minOf((log10(size.toDouble()) / log10(1024.0)).toInt(), units.size - 1)
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(group)) + " " + units[group]
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    @JvmStatic
    fun isPhoneNumString(text: String?): Boolean = text != null && Regex("^1\\d{10}$").matches(text)

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from an hour on; e.g. 75 -> "01:15".
     */
    @JvmStatic
    fun second2String(seconds: Long): String {
        val s = maxOf(seconds, 0L)
        val hours = s / 3600
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60)
        }
    }
}

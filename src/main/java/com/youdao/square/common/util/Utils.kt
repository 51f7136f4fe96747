package com.youdao.square.common.util

import android.app.ActivityManager
import android.content.Context
import com.youdao.commoninfo.Env

object Utils {

    /**
     * The install channel: the vendor the common info agent reports ("" before it is set up).
     */
    @JvmStatic
    fun getChannelName(context: Context?): String = Env.agent()?.vendor() ?: ""

    /**
     * Whether the app has a task with activities (its screens are open, in front or behind).
     */
    @JvmStatic
    fun appIsRun(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return am.appTasks.isNotEmpty()
    }

    @JvmStatic
    fun isBbkChannel(): Boolean = getChannelName(null) == "bbk"

    @JvmStatic
    fun isHuaweiChannel(): Boolean = getChannelName(null) == "huawei"

    /**
     * Whether the current time of day lies between the two times (inclusive); a span whose end is
     * before its start runs past midnight (22:00 to 02:00 covers 23:30 and 01:00).
     */
    @JvmStatic
    fun isCurrentInTimeScope(beginHour: Int, beginMin: Int, endHour: Int, endMin: Int): Boolean {
        val now = java.util.Calendar.getInstance()
        val current = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE)
        val begin = beginHour * 60 + beginMin
        val end = endHour * 60 + endMin
        return if (begin <= end) current in begin..end else current >= begin || current <= end
    }
}

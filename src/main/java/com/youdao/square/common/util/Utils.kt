package com.youdao.square.common.util

import android.content.Context
import com.youdao.commoninfo.Env

object Utils {

    /**
     * The install channel: the vendor the common info agent reports ("" before it is set up).
     */
    @JvmStatic
    fun getChannelName(context: Context?): String = Env.agent()?.vendor() ?: ""

    @JvmStatic
    fun isBbkChannel(): Boolean = getChannelName(null) == "bbk"

    @JvmStatic
    fun isHuaweiChannel(): Boolean = getChannelName(null) == "huawei"
}

package com.youdao.square.base.utils

import android.os.Build
import kotlin.jvm.JvmStatic

object DeviceUtils {

    @JvmStatic
    fun isLowEndDevice(): Boolean {
        // API 26 is Android 8.0; any older release counts as low-end.
        return Build.VERSION.SDK_INT < 26
    }

}

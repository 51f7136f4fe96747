package com.youdao.ydtiku.util.permission

import android.os.Build

/**
 * Which vendor's system the device runs.
 */
object RomUtils {
    fun checkIsHuaweiRom(): Boolean = Build.MANUFACTURER.contains("HUAWEI", ignoreCase = true)
}

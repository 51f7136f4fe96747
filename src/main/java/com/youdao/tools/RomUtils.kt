package com.youdao.tools

import android.os.Build

/**
 * The maker of the phone's system, for vendor-specific behaviour (push, permissions).
 */
object RomUtils {

    @JvmStatic
    fun isOPPO(): Boolean = Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
            || Build.BRAND.equals("OPPO", ignoreCase = true)
}

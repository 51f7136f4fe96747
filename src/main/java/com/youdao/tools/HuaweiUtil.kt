package com.youdao.tools

import android.content.pm.PackageManager
import android.os.Build

/**
 * Huawei services on this device: Huawei in-app purchase needs a Huawei or Honor phone with HMS Core.
 */
object HuaweiUtil {

    private const val HMS_CORE_PACKAGE = "com.huawei.hwid"

    @JvmStatic
    fun isHuaweiPaySupported(): Boolean {
        val manufacturer = Build.MANUFACTURER.uppercase()
        if (manufacturer != "HUAWEI" && manufacturer != "HONOR") {
            return false
        }
        val context = AdaptScreenUtils.application ?: return false
        return try {
            context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Huawei account sign-in needs the same: a Huawei or Honor phone with HMS Core. */
    @JvmStatic
    fun isHuaweiIdSupported(): Boolean = isHuaweiPaySupported()
}

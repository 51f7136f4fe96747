package com.youdao.tools

import android.content.Context
import android.content.pm.PackageManager

object PackageUtil {

    /**
     * Whether an app with this package name is installed.
     */
    @JvmStatic
    fun isInstalled(context: Context?, packageName: String): Boolean {
        context ?: return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

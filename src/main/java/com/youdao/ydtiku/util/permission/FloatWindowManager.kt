package com.youdao.ydtiku.util.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The permission to draw over other apps, which the floating quick-query window needs.
 */
class FloatWindowManager private constructor() {

    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Opens the system page where the user grants the permission to this app.
     */
    fun applyPermission(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val instance = FloatWindowManager()

        @JvmStatic
        fun getInstance(): FloatWindowManager = instance
    }
}

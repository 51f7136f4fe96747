/*
 * Adds two Activity helpers: a permission request that wraps PermissionHelper's listener in plain
 * lambdas, and a switch to edge-to-edge full-screen drawing. The permission helper answers at once
 * when the permission is already held. Otherwise it hands PermissionHelper the explanation and
 * settings-guide texts and forwards its three callbacks unchanged.
 */
package com.youdao.square.base.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.youdao.support.R
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener

fun Activity.requestPermission(
    permission: String,
    explain: String = getString(R.string.permission_explainDesc),
    guide: String = getString(R.string.permission_settingDesc),
    onDenied: (Activity, Int) -> Unit = { _: Activity, _: Int -> },
    onAsked: (Activity, Int) -> Unit = { _: Activity, _: Int -> },
    onGranted: (Activity, Int) -> Unit
) {
    // The fixed code 1 is passed to every callback, so callers cannot tell overlapping requests
    // apart by requestCode.
    val requestCode = 1
    if (PermissionHelper.checkPermissons(this, permission)) {
        // Synchronous path: onGranted runs before requestPermission returns, and onAsked and
        // onDenied are not called here.
        onGranted(this, requestCode)
    } else {
        PermissionHelper.requestPermissions(
            this,
            permission,
            requestCode,
            explain,
            guide,
            object : PermissionRequestListener {
                override fun onGranted(act: Activity, requestCode: Int) {
                    onGranted.invoke(act, requestCode)
                }

                override fun onAsked(act: Activity, requestCode: Int) {
                    onAsked.invoke(act, requestCode)
                }

                override fun onDenied(act: Activity, requestCode: Int) {
                    onDenied.invoke(act, requestCode)
                }
            }
        )
    }
}

fun Activity.setFullScreen(showNavigationBar: Boolean = false) {
    // Without the navigation bar, the bar is hidden and IMMERSIVE_STICKY lets a swipe show it
    // briefly; with it, content is only laid out behind both bars.
    val options = if (!showNavigationBar) {
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    } else {
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
    // The safe call skips all window changes if window is null.
    window?.run {
        decorView.systemUiVisibility = options
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

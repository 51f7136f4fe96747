package com.youdao.square.business.tools

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.IPermissionInterceptor

/**
 * The app's hook before the system is asked for permissions: when the request carries a message
 * and asks for it, the message is shown first and the system is asked only once the user goes on;
 * declining reports the permissions as denied.
 */
object PermissionInterceptor : IPermissionInterceptor {

    override fun launchPermissionRequest(
        activity: Activity?,
        permissions: MutableList<String>?,
        requestMessage: String?,
        showPreDialog: Boolean,
        request: Runnable,
        deny: Runnable
    ) {
        if (activity == null || !showPreDialog || requestMessage.isNullOrEmpty()) {
            request.run()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(requestMessage)
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> request.run() }
            .setNegativeButton("取消") { _, _ -> deny.run() }
            .show()
    }
}

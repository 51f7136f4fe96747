package com.youdao.square.business.tools

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import com.youdao.square.business.dialog.NotificationDialog

object BusinessUtils {

    /**
     * Asks the user to allow notifications when the app may not post any (friend invitations and
     * messages come as notifications).
     */
    fun checkNotification(activity: Activity, pageName: String) {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            NotificationDialog(pageName).show(activity)
        }
    }
}

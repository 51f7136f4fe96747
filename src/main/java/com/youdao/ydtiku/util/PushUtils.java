/*
 * Reports whether the user currently allows this app's notifications, using the compat manager so
 * the check works across platform versions.
 */
package com.youdao.ydtiku.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class PushUtils {

    public static boolean judgeNotificationOpened(Context context){
        NotificationManagerCompat mNotificationManagerCompat = NotificationManagerCompat.from(context);
        return mNotificationManagerCompat.areNotificationsEnabled();
    }

}

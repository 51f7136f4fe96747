package com.youdao.ydim.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.youdao.ydim.IMCache;

/**
 * The user's IM settings.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "KEY_NOTIFICATION_TOGGLE";

    /** Whether new messages raise notifications; on until the user turns it off. */
    public static boolean getNotificationToggle() {
        return getPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    private static SharedPreferences getPreferences() {
        return IMCache.getContext().getSharedPreferences("ydim_user_settings", Context.MODE_PRIVATE);
    }
}

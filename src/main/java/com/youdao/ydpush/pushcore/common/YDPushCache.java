/*
 * Stores the device's push token in the app-private "ydpush_cache" preferences under a single key
 * and reads it back.
 */
package com.youdao.ydpush.pushcore.common;

import android.content.Context;

/**
 * The device's push token, kept across restarts.
 */
public class YDPushCache {
    private static final String PREF_NAME = "ydpush_cache";
    private static final String KEY_TOKEN = "push_token";

    public static void putToken(Context context, String token) {
        // apply() writes to disk in the background, but a getToken right after it already sees the
        // new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken(Context context) {
        // Returns null until a token has been stored.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}

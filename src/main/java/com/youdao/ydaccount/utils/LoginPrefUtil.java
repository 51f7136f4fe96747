package com.youdao.ydaccount.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account module's own preference file: login info, profile, share-login validator.
 * init must run before the getters and setters; later init calls keep the first file.
 */
public class LoginPrefUtil {

    private static final String PREF_NAME = "ydaccount";

    private static SharedPreferences sPreferences;

    public static synchronized void init(Context context) {
        if (sPreferences == null) {
            sPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }
}

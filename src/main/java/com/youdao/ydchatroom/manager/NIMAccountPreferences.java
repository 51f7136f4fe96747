/*
 * Saves the IM account and token in a private SharedPreferences file and reads them back. init
 * must run first: until sContext is set, every save is skipped and every read returns null.
 * saveIMToken splits an IMToken into the two string keys, and each has its own getter and setter.
 */
package com.youdao.ydchatroom.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.youdao.ydchatroom.model.IMToken;

/**
 * The IM account and token of the last login, kept for the next start.
 */
public class NIMAccountPreferences {
    /**
     * Name of the preferences file; the two keys below live in it.
     */
    private static final String PREFERENCES_NAME = "nim_account";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    /**
     * Holds the application context, so this static field does not keep an Activity alive.
     */
    private static Context sContext;

    /**
     * Calling init again just replaces the context.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void saveIMToken(IMToken token) {
        // A null token leaves both stored values as they are.
        if (token == null) {
            return;
        }
        // The account is written before the token, each with its own apply.
        saveUserAccount(token.getAccid());
        saveUserToken(token.getToken());
    }

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following getString already sees the value.
            preferences.edit().putString(key, value).apply();
        }
    }

    private static String getString(String key) {
        SharedPreferences preferences = getPreferences();
        // Returns null both before init and when the key was never saved.
        return preferences == null ? null : preferences.getString(key, null);
    }

    private static SharedPreferences getPreferences() {
        // Fetched on each call; MODE_PRIVATE keeps the file readable only by this app.
        return sContext == null ? null : sContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}

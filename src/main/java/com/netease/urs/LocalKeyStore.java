/*
 * Keeps one generated key per app key in a private preferences file. getKey returns null until
 * createKey has succeeded for that appKey; hasKey tells which case applies.
 */
package com.netease.urs;

import android.content.Context;

import com.netease.urs.err.URSException;

/**
 * A product key kept in the app's preferences, for devices whose KeyStore cannot make one.
 */
public final class LocalKeyStore {

    private static final String SP_NAME = "urs_sdk_local_key";

    private LocalKeyStore() {
    }

    public static boolean hasKey(Context context, String appKey) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).contains(appKey);
    }

    public static void createKey(Context context, String appKey) throws URSException {
        // commit() writes synchronously and reports success, so a failed write becomes
        // URSException 661001. Calling this again for the same appKey replaces the stored key.
        boolean saved = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(appKey, Sm4Util.generateKey()).commit();
        if (!saved) {
            throw URSException.create(661001, "创建本地秘钥失败");
        }
    }

    public static String getKey(Context context, String appKey) {
        // Returns null when no key was created for this appKey.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(appKey, null);
    }
}

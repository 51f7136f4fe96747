/*
 * Wraps the private "verify" preferences holding the gap, cycle time and token that AppKeyVerifier
 * saves; missing numbers read as 0, and a missing token reads as null, which makes the local token
 * check fail.
 */
package com.netease.transcoding;

import android.content.Context;
import android.content.SharedPreferences;

public final class VerifyStorage {
    SharedPreferences prefs;

    private final String prefsName = "verify";

    private final String gapKey = "gap";
    private final String cycleTimeKey = "cycleTime";
    private final String tokenKey = "token";

    public VerifyStorage(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final long getGap() {
        return prefs.getLong(gapKey, 0);
    }

    public final long getCycleTime() {
        return prefs.getLong(cycleTimeKey, 0);
    }

    public final String getToken() {
        return prefs.getString(tokenKey, null);
    }
}

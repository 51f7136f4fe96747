/*
 * Gives each install one stable random id. The first call makes it and stores it in private
 * preferences, and later calls read the same value back, even after a restart.
 */
package com.netease.urs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's id of this device, made once and kept in preferences.
 */
public class DeviceIdManager {

    private static final String SP_NAME = "urs_sdk_device_id";
    private static final String KEY = "device_id";

    private final Context context;

    public DeviceIdManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads calling at once on the same manager cannot each make and
     * store a different id.
     */
    public synchronized String getDeviceIdFromCache() {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            // A random UUID with its four dashes removed, so the id is 32 lowercase hex
            // characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so the next read already sees the id.
            sp.edit().putString(KEY, id).apply();
        }
        return id;
    }
}

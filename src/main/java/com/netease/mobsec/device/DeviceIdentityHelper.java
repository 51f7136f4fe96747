package com.netease.mobsec.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

/**
 * Device ids sent with a token request: the IMEI (when the app may read it) and the advertising
 * id of the device's vendor service.
 */
public final class DeviceIdentityHelper {

    private static Context context;
    private static volatile String imei = "";
    private static volatile String aaid = "";

    private DeviceIdentityHelper() {
    }

    public static void init(Context context) {
        DeviceIdentityHelper.context = context.getApplicationContext();
    }

    /**
     * Reads the ids again; the advertising id only off the main thread.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static void refresh() {
        if (context == null) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String value = tm == null ? null : tm.getDeviceId();
            imei = value == null ? "" : value;
        } catch (Exception e) {
            imei = "";
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                String value = DeviceIdResolver.getOaid(context);
                aaid = value == null ? "" : value;
            } catch (Exception e) {
                aaid = "";
            }
        }
    }

    public static String getImei() {
        return imei;
    }

    public static String getAaid() {
        return aaid;
    }
}

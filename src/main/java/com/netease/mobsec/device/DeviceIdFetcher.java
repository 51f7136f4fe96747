/*
 * Asks another installed package's binder service for a device identifier. queryIdResult first
 * confirms the package exists, then binds to it and waits for the binder through a
 * BinderConnection. It calls getOaid and isOaidTrackingLimited via IOpenDeviceIdService, and
 * unbinds whenever binding succeeded; every failure path returns null. DeviceIdResolver reads the
 * two setting keys and reportExecutor.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceIdFetcher {
    public static final String idSettingKey = decodeString(new char[]{}, "");
    public static final String trackingSettingKey = decodeString(new char[]{}, "");
    public static final ThreadPoolExecutor reportExecutor = new ThreadPoolExecutor(0, 3, 60,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(2048), new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Keeps only the identifier; the limitTracking argument is accepted but not stored.
     */
    public static final class IdResult {
        public final String value;

        public IdResult(String value, boolean limitTracking) {
            this.value = value;
        }
    }
    public static DeviceIdFetcher.IdResult queryIdResult(Context context) {
        try {
            // The package lookup serves only as an existence check; NameNotFoundException leads to
            // null.
            context.getPackageManager().getPackageInfo(DeviceIdentifier.getFirstAvailableId(context), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        BinderConnection connection = new BinderConnection();
        Intent intent = new Intent(decodeString(new char[]{}, ""));
        intent.setPackage(DeviceIdentifier.getFirstAvailableId(context));
        // A refused bind returns before the try, so no unbind is attempted.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return null;
        }
        try {
            // Any exception from waiting for the binder or from the two remote calls is turned
            // into null.
            IOpenDeviceIdService service = IOpenDeviceIdService.Stub.asInterface(connection.takeBinder());
            return new IdResult(service.getOaid(), service.isOaidTrackingLimited());
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Unbind failures are swallowed so they cannot replace the value being returned.
                context.unbindService(connection);
            } catch (Exception e) {
            }
        }
    }

    // Decodes an obfuscated string in place with the given key.
    public static String decodeString(char[] chars, String key) {
        int keyLength = key.length();
        // Overwrites the caller's array in place and returns a String built from it; chars above
        // 0xff are XORed with the low byte of the key char at i mod key length.
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch > '\u00ff') {
                chars[i] = (char) ((ch ^ 0xff & key.charAt(i % keyLength)) & 0xffff);
            } else {
                int step1 = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 148 & 0xff;
                int step2 = ((step1 << 7 & 0xff ^ step1 >> 1 & 0xff) & 0xff) - 108 & 0xff;
                chars[i] = (char) (((step2 << 5 & 0xff | step2 >> 3 & 0xff) & 0xff ^ key.charAt(i % keyLength)) & 0xff & 0xff);
            }
        }
        return new String(chars);
    }
}

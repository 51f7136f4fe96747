package com.netease.mobsec.xs.poly;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Native entry points of the device SDK. Their library is loaded by SdkInitializer and is not in
 * the tree; without it a call throws UnsatisfiedLinkError.
 */
public final class NativeLoader {

    private NativeLoader() {
    }

    /**
     * Initialises the native side; true when it is ready.
     */
    public static native boolean e6615a3e4d79(Context context, AssetManager assets);

    /**
     * Builds the encrypted token request.
     */
    public static native byte[] aec4f0df9b91(Context context, String imei, String aaid, String appId,
                                             String appSecret, boolean devInfo, boolean overseas,
                                             int type, boolean collectWifiInfo);

    /**
     * Decodes the token from the reply body.
     */
    public static native String wwy66f7bc987(Context context, String body);
}

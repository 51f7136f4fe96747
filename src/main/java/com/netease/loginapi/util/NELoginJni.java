package com.netease.loginapi.util;

import android.content.Context;

/**
 * Native side of the SDK (library "ursandroidcore", loaded by SDKManager.initSdk). The library is
 * not in the tree; without it a call throws UnsatisfiedLinkError.
 */
public final class NELoginJni {

    private NELoginJni() {
    }

    /**
     * An SDK constant by index, e.g. 2 the default local key, 6 the digest name.
     */
    public static native String getConsts(int index);

    /**
     * The MD5 bytes of the app's signing certificate, or an Integer error code.
     */
    public static native Object getSignatureMd5Bytes(Context context, boolean allowMultipleSignatures);
}

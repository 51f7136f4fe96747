package com.netease.urs.jni;

import android.content.Context;

/**
 * Native side of the account SDK (library "ursandroidunity", loaded by InitHelper). The library
 * is not in the tree; without it a call throws UnsatisfiedLinkError.
 */
public final class NativeJni {

    private NativeJni() {
    }

    public static native String getConsts(int index);

    /**
     * The MD5 bytes of the app's signing certificate, or an Integer error code.
     */
    public static native Object getSignatureMd5Bytes(Context context, boolean allowMultipleSignatures);
}

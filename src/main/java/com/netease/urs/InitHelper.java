package com.netease.urs;

import android.content.Context;

/**
 * Loads the account SDK's native library; a missing library is reported as an Exception.
 */
public final class InitHelper {

    private InitHelper() {
    }

    public static void init(String productId, Context context, String library) throws Exception {
        try {
            System.loadLibrary(library);
        } catch (UnsatisfiedLinkError e) {
            throw new Exception("[" + productId + "] native library " + library + " not found", e);
        }
    }
}

package com.netease.loginapi.util;

import android.text.TextUtils;

public final class SdkUtils {

    private SdkUtils() {
    }

    /**
     * An id the server gave: letters and digits only.
     */
    public static boolean validateId(String id) {
        return !TextUtils.isEmpty(id) && id.matches("[0-9a-zA-Z]+");
    }
}

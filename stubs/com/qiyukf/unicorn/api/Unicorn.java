// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, the maker's, not fetched): the SDK
// is never initialised here, so no customer-service session is opened and no user is signed in.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private static YSFUserInfo sUserInfo;

    private Unicorn() {
    }

    /**
     * The customer-service server can't be had: the SDK stays uninitialised, so no chat opens.
     */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return false;
    }

    public static boolean isInit() {
        return false;
    }

    public static boolean isServiceAvailable() {
        return false;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        sUserInfo = userInfo;
        return true;
    }

    /** Opening the service chat needs the SDK, which is not initialised: nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
        // no customer-service user is signed in
        sUserInfo = null;
    }
}

// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk, a vendor statistics service): the app
// pre-initialises it at start and initialises it after the privacy terms; with no statistics service
// here, neither sends anything.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

// Stand-in for Bugly (com.tencent.bugly, a vendor crash-report service): the app starts it after the
// privacy terms; with no crash-report service here, no report is ever sent (the app's own crash
// catcher still writes its logs).
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String userId) {
    }
}

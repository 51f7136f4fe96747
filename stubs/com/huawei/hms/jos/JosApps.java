// Stand-in for Huawei HMS game/app services (com.huawei.hms.jos, not served): gives the client that
// initialises the HMS app services.
package com.huawei.hms.jos;

import android.app.Activity;

public final class JosApps {
    private JosApps() {
    }

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient(activity);
    }
}

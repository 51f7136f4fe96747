// Stand-in for Huawei HMS game/app services (com.huawei.hms.jos, not served): initialising needs
// nothing here and always succeeds; it signs no one in.
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    private final Activity mActivity;
    private AppParams mAppParams;

    JosAppsClient(Activity activity) {
        mActivity = activity;
    }

    public Task<Void> init(AppParams appParams) {
        mAppParams = appParams;
        return Task.forResult(null);
    }
}

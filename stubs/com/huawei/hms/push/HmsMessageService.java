// Stand-in for Huawei push (com.huawei.hms.push, not served): the service HMS Core hands new push
// tokens and messages to. No HMS Core runs here, so nothing calls it but the app's own tests.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
        onNewToken(token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

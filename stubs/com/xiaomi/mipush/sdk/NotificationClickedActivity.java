// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, a vendor push service): the activity its
// notification taps open; with no Xiaomi push service none is ever shown, so it only closes.
package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.os.Bundle;

public class NotificationClickedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

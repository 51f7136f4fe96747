// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp.push, a vendor push service): the app asks
// it to show the system's notification-permission prompt on OPPO phones; without the OPPO service
// no prompt is shown.
package com.heytap.msp.push;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void requestNotificationPermission() {
    }
}

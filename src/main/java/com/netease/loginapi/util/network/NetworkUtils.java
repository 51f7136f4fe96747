/*
 * Reports the current connection type from ConnectivityManager's active network, using the context
 * stored by URSdk. Each missing piece falls back to Devices.NETWORK_TYPE_UNKNOWN: no context, no
 * service, no active or connected network, a type other than Wi-Fi or mobile, or an exception.
 */
package com.netease.loginapi.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.util.Devices;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Devices.NETWORK_TYPE_WIFI on Wi-Fi, the mobile subtype (TelephonyManager.NETWORK_TYPE_*) on
     * mobile data, Devices.NETWORK_TYPE_UNKNOWN otherwise.
     */
    public static int getNetworkTypeInMobile() {
        Context context = URSdk.getContext();
        if (context == null) {
            return Devices.NETWORK_TYPE_UNKNOWN;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not connected counts as no network.
            if (info == null || !info.isConnected()) {
                return Devices.NETWORK_TYPE_UNKNOWN;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return Devices.NETWORK_TYPE_WIFI;
            }
            // The mobile subtype uses TelephonyManager numbering; for example, LTE is 13.
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtype() : Devices.NETWORK_TYPE_UNKNOWN;
        } catch (Exception e) {
            return Devices.NETWORK_TYPE_UNKNOWN;
        }
    }
}

/*
 * Supplies fresh request ids and classifies the active connection for the request log.
 */
package cn.com.chinatelecom.account.api.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * Request ids and the network type.
 */
public final class d {

    private d() {
    }

    public static String a() {
        // A random UUID with its dashes removed, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * "WIFI", "MOBILE", "OTHER", or "NONE" without a connection.
     */
    public static String a(Context context) {
        // Any exception while reading the connectivity state is reported as "NONE".
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // Only the active network is classified. Any connected type other than Wi-Fi or
            // mobile, such as ethernet, gives "OTHER".
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
        } catch (Exception e) {
            return "NONE";
        }
    }
}

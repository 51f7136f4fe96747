/*
 * Reads device and app facts on demand from the Context and Build, caching nothing, so each call
 * queries the system again. getCarrier, getNetwork, getAppVersion and getUserIp return a fixed
 * fallback instead of throwing.
 */
package com.netease.urs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Device facts sent with the SDK's logs and requests.
 */
public class ModuleHandle {

    private final Context context;
    private final String ydUniqueId;

    public ModuleHandle(Context context, String ydUniqueId) {
        this.context = context;
        this.ydUniqueId = ydUniqueId;
    }

    public String getCarrier() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager, a null operator name or any exception all give "".
            String name = tm == null ? null : tm.getSimOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public String getNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one not yet connected, counts as "NONE".
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            // Wi-Fi is named "WIFI"; any other type uses the system's type name, such as "MOBILE".
            // An exception, for example a SecurityException without network-state permission,
            // gives "UNKNOWN".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public String getResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Gives pixels as width*height in the current orientation, for example "1080*2340";
        // rotating the screen swaps the two.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public boolean isEmulator() {
        // A check on build strings that returns true as soon as any one of the four string tests
        // matches.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }

    public long getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            // 0 is returned when the package lookup fails.
            return 0;
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * The device's first non-loopback IPv4 address, "" when it has none.
     */
    public String getUserIp() {
        try {
            // Walks interfaces and addresses in the order the system lists them, so with Wi-Fi and
            // mobile both up, either address may come first. Any exception ends the search with
            // "".
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> addresses = en.nextElement().getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    public String getYdUniqueId() {
        return ydUniqueId;
    }
}

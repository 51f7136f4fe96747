/*
 * Detects whether the device holds a global IPv6 address and formats IPv6 literals for use as
 * hosts. getLocalIpV6 walks every network interface and address, skips loopback, site-local and
 * link-local ones, and takes addresses from interfaces named with "wlan" when Devices.isWifi
 * reports Wi-Fi and from the other interfaces otherwise. inIpv6Network is true when that search
 * finds anything.
 */
package com.netease.loginapi.util;

import android.text.TextUtils;
import android.util.Log;

import com.netease.loginapi.URSdk;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NEIPV6Util {

    private NEIPV6Util() {

    }

    /**
     * Returns null when no address qualifies or an exception occurs, and logs every interface and
     * address it visits.
     */
    public static String getLocalIpV6() {
        try {

            boolean wifi = Devices.isWifi(URSdk.getContext());
            Log.i("", "-------- start check --------wifi:" + wifi);
            String result = null;
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                Log.i("", "uuuuu: start: NetworkInterface: " + intf.getName());
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    Log.i("", "...: getip:  " + inetAddress.getHostAddress());
                    if (inetAddress instanceof Inet6Address && !inetAddress.isLoopbackAddress() && !inetAddress.isSiteLocalAddress() && !inetAddress.isLinkLocalAddress()) {
                        // keep the last global IPv6 address on an interface matching the current network type
                        if ((wifi && intf.getName().toLowerCase().contains("wlan")) ||
                                (!wifi && !intf.getName().toLowerCase().contains("wlan"))) {
                            result = inetAddress.getHostAddress();
                        }
                        Log.i("", "IPV6>>>>>:  " + inetAddress.getHostAddress() + "....result:" + result);
                    }
                }
            }
            return result;
        } catch (Exception ex) {
            Log.e("IP Address", ex.toString());
            return null;
        }
    }

    /**
     * The check runs the full interface scan on every call; no result is cached.
     */
    public static boolean inIpv6Network() {
        return !TextUtils.isEmpty(getLocalIpV6());
    }


    /**
     * Adds brackets only when isIPV6Domain is true and the text contains a colon, and adds only
     * the side that is missing: "1::2" becomes "[1::2]", "[1::2" gains just "]", and a host name
     * without a colon is unchanged. Null or empty input is returned as is.
     */
    public static String formatIpv6(boolean isIPV6Domain, String server) {
        if (TextUtils.isEmpty(server)) {
            return server;
        }
        if (isIPV6Domain && server.contains(":")) {
            if (!server.startsWith("[")) {
                server = "[" + server;
            }
            if (!server.endsWith("]")) {
                server = server + "]";
            }
        }
        return server;
    }
}

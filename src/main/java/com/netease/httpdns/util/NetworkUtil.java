/*
 * Derives the network label that keys the caches, and a weak-network flag, from the active network
 * info of the HttpDnsService context. Without a context, or when reading the info fails, both
 * methods treat the device as having no network: the type is "" and the network is not weak.
 */
package com.netease.httpdns.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.netease.httpdns.HttpDnsService;

/**
 * Network state as the caches key it.
 */
public final class NetworkUtil {

    public static final String NETWORK_WIFI = "wifi";
    public static final String NETWORK_MOBILE = "mobile";
    public static final String NETWORK_OTHER = "other";

    private NetworkUtil() {
    }

    private static NetworkInfo activeNetworkInfo() {
        Context context = HttpDnsService.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            S.LOG.e("[NetworkUtil]activeNetworkInfo error: " + e);
            return null;
        }
    }

    /**
     * "wifi", "mobile" (with its subtype, e.g. "mobile-LTE") or "other" for a connected network;
     * "" when there is none.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetworkInfo();
        // A network that exists but is not connected gives "", the same as having none.
        if (info == null || !info.isConnected()) {
            return "";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                String subtype = info.getSubtypeName();
                // The subtype is part of the label: LTE gives "mobile-LTE", while a missing or
                // empty subtype gives "mobile". Entries keyed by this label therefore differ
                // between mobile generations.
                return subtype == null || subtype.isEmpty() ? NETWORK_MOBILE : NETWORK_MOBILE + "-" + subtype;
            default:
                return NETWORK_OTHER;
        }
    }

    /**
     * A 2G mobile network counts as weak.
     */
    public static boolean isWeakNetwork() {
        NetworkInfo info = activeNetworkInfo();
        // Only connected mobile networks can be weak; wifi and other types never are.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        switch (info.getSubtype()) {
            // GPRS, EDGE, CDMA, 1xRTT and iDEN are the subtypes treated as 2G; every other subtype
            // counts as not weak.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }
}

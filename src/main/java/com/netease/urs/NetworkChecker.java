/*
 * Answers whether a connected network exists, leaning to true when it cannot tell, so callers stop
 * only when the system says there is none. It reads the process-wide application context held by
 * AbstractSDKInstance instead of taking one.
 */
package com.netease.urs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.android.extension.modular.base.AbstractSDKInstance;

/**
 * Whether the device has a connected network; true when it cannot be told.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static boolean isNetworkAvailable() {
        Context context = AbstractSDKInstance.APPLICATION_CONTEXT;
        if (context == null) {
            // With no application context yet, the answer cannot be checked; true lets the request
            // go on.
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Returns false both for no active network and for one that exists but is not
            // connected.
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Only a SecurityException, for example from a missing network-state permission,
            // counts as unknown; other exceptions reach the caller.
            return true;
        }
    }
}

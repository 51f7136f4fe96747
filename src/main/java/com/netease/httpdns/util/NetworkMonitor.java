/*
 * Registers one receiver for connectivity broadcasts on the application context and asks
 * HttpDnsService to update its cached results on each broadcast. start does nothing while a
 * receiver is registered, and stop clears it, so the two can alternate. Both methods lock the
 * instance.
 */
package com.netease.httpdns.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.netease.httpdns.HttpDnsService;

/**
 * Listens for connectivity changes and lets the service update its caches for the new network.
 */
public class NetworkMonitor {

    private Context context;
    private BroadcastReceiver receiver;

    public synchronized void start(Context context) {
        // A second start while running is ignored, so a change never triggers two updates.
        if (context == null || receiver != null) {
            return;
        }
        // The application context keeps the receiver from being tied to the lifetime of whatever
        // context was passed in.
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    HttpDnsService.getInstance().updateCached();
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void stop() {
        if (context != null && receiver != null) {
            try {
                // An unregister error is only logged; the receiver is cleared anyway so a later
                // start can register again.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                S.LOG.e("[NetworkMonitor]stop error: " + e);
            }
        }
        receiver = null;
    }
}

/*
 * Requests a cellular network with internet capability and reports to a b callback at most once.
 * It calls a(network, ms) when the network is available, a(ms) when it is unavailable or a call
 * throws, and a() when the 2500 ms timer fires first. The finish guard decides which of these
 * racing paths wins. Calling a() afterwards removes a pending timer and unregisters the network
 * callback. done is never reset, so an instance serves one request.
 */
package cn.com.chinatelecom.account.api.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the system for the mobile data network; gives up after 2500 ms.
 */
public class c {

    private static final long TIMEOUT = 2500L;

    private final Context context;
    private ConnectivityManager.NetworkCallback networkCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean done;

    public c(Context context) {
        this.context = context;
    }

    public void a(final b callback) {
        // Captured first, so every reported duration counts from this call.
        final long start = System.currentTimeMillis();
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    if (finish()) {
                        callback.a(network, System.currentTimeMillis() - start);
                    }
                }

                @Override
                public void onUnavailable() {
                    if (finish()) {
                        callback.a(System.currentTimeMillis() - start);
                    }
                }
            };
            // The timer is posted before requestNetwork, so it is in place even if the system
            // never answers. Its runnable runs on the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (finish()) {
                        callback.a();
                    }
                }
            }, TIMEOUT);
            cm.requestNetwork(request, networkCallback);
        } catch (Throwable t) {
            if (finish()) {
                callback.a(System.currentTimeMillis() - start);
            }
        }
    }

    /**
     * Synchronized because the system callback, the main-thread timer and the catch block can
     * race. The first caller gets true and every later one gets false.
     */
    private synchronized boolean finish() {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }

    /**
     * Gives the mobile network back.
     */
    public void a() {
        // Removing with null clears every runnable and message this handler holds, which drops a
        // timer that has not fired yet.
        handler.removeCallbacksAndMessages(null);
        if (networkCallback != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                cm.unregisterNetworkCallback(networkCallback);
            } catch (Throwable ignore) {
            }
            networkCallback = null;
        }
    }
}

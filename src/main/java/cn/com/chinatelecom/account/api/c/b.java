package cn.com.chinatelecom.account.api.c;

import android.net.Network;

/**
 * Outcome of switching the request to the mobile network: available (with the time it took),
 * timed out, or failed.
 */
public interface b {
    void a(Network network, long duration);

    void a();

    void a(long duration);
}

package com.netease.httpdns.log;

import com.netease.httpdns.util.S;

/**
 * Static log lines of the HttpDNS SDK; debug and info lines only when logging is shown.
 */
public final class DNSLog {

    private DNSLog() {
    }

    public static void d(String msg) {
        if (S.LOG.showLog()) {
            S.LOG.d(msg);
        }
    }

    public static void i(String msg) {
        if (S.LOG.showLog()) {
            S.LOG.i(msg);
        }
    }

    public static void e(String msg) {
        S.LOG.e(msg);
    }
}

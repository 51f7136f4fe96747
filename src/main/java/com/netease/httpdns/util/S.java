package com.netease.httpdns.util;

import android.util.Log;

/**
 * Shared names of the HttpDNS SDK: its logger and the ids of its IPC services.
 */
public final class S {

    public static final Logger LOG = new Logger("HttpDns");

    private S() {
    }

    /**
     * Ids of the services registered on the HttpDNS service keeper.
     */
    public static final class Service {
        public static final String SUID_IPC_OBSERVABLE_SERVER_ADDRESS = "SUID_IPC_OBSERVABLE_SERVER_ADDRESS";
        public static final String SUID_IPC_OBSERVABLE_DOMAINN_INFO = "SUID_IPC_OBSERVABLE_DOMAIN_INFO";
        public static final String SUID_IPC_OBSERVABLE_DOMAIN_REQUEST = "SUID_IPC_OBSERVABLE_DOMAIN_REQUEST";
        public static final String SUID_IPC_LOCK_HTTP_DNS = "SUID_IPC_LOCK_HTTP_DNS";

        private Service() {
        }
    }

    /**
     * Logcat writer; info and warning lines are meant to be written only when showLog() is true.
     */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public boolean showLog() {
            return Log.isLoggable(tag, Log.DEBUG);
        }

        public void d(String msg) {
            Log.d(tag, msg);
        }

        public void i(String msg) {
            Log.i(tag, msg);
        }

        public void w(String msg) {
            Log.w(tag, msg);
        }

        public void e(String msg) {
            Log.e(tag, msg);
        }

        public void e(String msg, Throwable throwable) {
            Log.e(tag, msg, throwable);
        }
    }
}

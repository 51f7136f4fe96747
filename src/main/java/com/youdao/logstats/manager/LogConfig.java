/*
 * Holds the tracker's settings, built once through Builder and read afterwards through getters.
 * The builder starts from defaults: an upload minimum of 20, wifi and gprs intervals of one and
 * five minutes, a 10 s timeout, a 30 s page session, a 10 MB database named logstats.db, an empty
 * A/B tag and a reporter that does nothing. Callers can set servers under fixed keys, debug mode
 * and the A/B tag; only debug mode can change after build.
 */
package com.youdao.logstats.manager;

import android.content.Context;

import com.youdao.logstats.model.Server;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the log tracker: the servers by name ("com.youdao.logstats.default_server", the
 * media servers, …), upload thresholds and intervals, the database, the A/B test tag and the
 * reporter of upload errors.
 */
public class LogConfig {

    /**
     * A single-method interface, so a lambda can implement it, as the builder's default does.
     */
    public interface Reporter {
        void report(String message);
    }

    private final Context context;
    /**
     * This is the builder's own map rather than a copy, so servers set on the builder after build
     * also appear here.
     */
    private final Map<String, Server> servers;
    /**
     * Not final, because this is the one setting that can change after build.
     */
    private boolean debugMode;
    private final String abTest;
    private final int uploadMinNum;
    private final long wifiUploadIntervalMillis;
    private final long gprsUploadIntervalMillis;
    private final int uploadTimeoutMillis;
    private final long pageSessionContinueMillis;
    private final String logDBName;
    private final long maxDbBytes;
    private final Reporter reporter;

    /**
     * Copies each builder field, so later builder calls change no scalar setting of this config.
     */
    private LogConfig(Builder builder) {
        context = builder.context;
        servers = builder.servers;
        debugMode = builder.debugMode;
        abTest = builder.abTest;
        uploadMinNum = builder.uploadMinNum;
        wifiUploadIntervalMillis = builder.wifiUploadIntervalMillis;
        gprsUploadIntervalMillis = builder.gprsUploadIntervalMillis;
        uploadTimeoutMillis = builder.uploadTimeoutMillis;
        pageSessionContinueMillis = builder.pageSessionContinueMillis;
        logDBName = builder.logDBName;
        maxDbBytes = builder.maxDbBytes;
        reporter = builder.reporter;
    }

    public Context getContext() {
        return context;
    }

    public Map<String, Server> getServers() {
        return servers;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getABTest() {
        return abTest;
    }

    public int getUploadMinNum() {
        return uploadMinNum;
    }

    public long getWIFIUploadIntervalMillis() {
        return wifiUploadIntervalMillis;
    }

    public long getGPRSUploadIntervalMillis() {
        return gprsUploadIntervalMillis;
    }

    public int getUploadTimeoutMillis() {
        return uploadTimeoutMillis;
    }

    public long getPageSessionContinueMillis() {
        return pageSessionContinueMillis;
    }

    public String getLogDBName() {
        return logDBName;
    }

    public long getMaxDbBytes() {
        return maxDbBytes;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public static class Builder {
        private final Context context;
        /**
         * Each server kind has a fixed key, so setting the same kind twice keeps only the last
         * server.
         */
        private final Map<String, Server> servers = new HashMap<>();
        private boolean debugMode;
        private String abTest = "";
        private int uploadMinNum = 20;
        /**
         * 60 * 1000L is one minute; the L suffix keeps the arithmetic in long.
         */
        private long wifiUploadIntervalMillis = 60 * 1000L;
        private long gprsUploadIntervalMillis = 5 * 60 * 1000L;
        private int uploadTimeoutMillis = 10 * 1000;
        private long pageSessionContinueMillis = 30 * 1000L;
        private String logDBName = "logstats.db";
        /**
         * 10 * 1024 * 1024 bytes, which is 10 MB.
         */
        private long maxDbBytes = 10 * 1024 * 1024L;
        /**
         * A lambda that does nothing; the builder has no setter for it, so getReporter never
         * returns null.
         */
        private Reporter reporter = message -> { };

        public Builder(Context context) {
            // Keeps the application context, so an activity passed in is not held by the config.
            this.context = context.getApplicationContext();
        }

        public Builder setDefaultServer(Server server) {
            servers.put("com.youdao.logstats.default_server", server);
            return this;
        }

        public Builder setMediaServer(Server server) {
            servers.put("com.youdao.logstats.media_server", server);
            return this;
        }

        public Builder setMediaServerNew(Server server) {
            servers.put("com.youdao.logstats.media_server_new", server);
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setABTest(String abTest) {
            this.abTest = abTest;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}

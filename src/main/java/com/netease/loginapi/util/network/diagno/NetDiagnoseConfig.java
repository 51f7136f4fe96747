package com.netease.loginapi.util.network.diagno;

/**
 * Holds a debug flag, default off, and the request queue capacity, default 100. NetDiagno reads
 * the capacity once at construction, so later changes leave the existing queue as it is.
 */
public class NetDiagnoseConfig {
    private static final int DEFAULT_QUEUE_SIZE = 100;
    private boolean isDebug = false;
    private int queueSize = DEFAULT_QUEUE_SIZE;

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }
}

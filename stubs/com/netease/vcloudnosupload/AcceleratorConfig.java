// Stand-in for the maker's video NOS upload SDK (com.netease.vcloudnosupload; never downloaded): the
// upload's tuning (chunk size, retries, timeouts, refresh and monitor intervals), kept as set. See NOSUpload.
package com.netease.vcloudnosupload;

/**
 * Stores each tuning value its setter is given; the class has no getters, and NOSUpload keeps the
 * object without reading any value.
 */
public class AcceleratorConfig {
    private int chunkSize;
    private int chunkRetryCount;
    private int connectionTimeout;
    private int soTimeout;
    private int lbsConnectionTimeout;
    private int lbsSoTimeout;
    private long refreshInterval;
    private long monitorInterval;
    private boolean monitorThread;

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setChunkRetryCount(int chunkRetryCount) {
        this.chunkRetryCount = chunkRetryCount;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    public void setLbsConnectionTimeout(int lbsConnectionTimeout) {
        this.lbsConnectionTimeout = lbsConnectionTimeout;
    }

    public void setLbsSoTimeout(int lbsSoTimeout) {
        this.lbsSoTimeout = lbsSoTimeout;
    }

    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setMonitorInterval(long monitorInterval) {
        this.monitorInterval = monitorInterval;
    }

    public void setMonitorThread(boolean monitorThread) {
        this.monitorThread = monitorThread;
    }
}

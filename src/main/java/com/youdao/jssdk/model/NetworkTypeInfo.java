/*
 * Holds the connection state given to the page: an online flag and a network type string, through
 * plain accessors.
 */
package com.youdao.jssdk.model;

public class NetworkTypeInfo {
    private boolean onLine;
    private String networkType;

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}

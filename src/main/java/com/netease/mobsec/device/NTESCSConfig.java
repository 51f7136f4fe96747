/*
 * Mutable settings object for NTESCSDevice.initV2. It holds the server URL, request timeout, token
 * cache time, overseas switch, collection switches and an optional injected network client. The
 * defaults are an empty URL, a timeout of 5000, no caching, overseas off, Wi-Fi info off, device
 * info on and no custom client.
 */
package com.netease.mobsec.device;

public class NTESCSConfig {
    /**
     * When empty, initV2 picks a built-in address based on overseas; a non-empty value must pass
     * the HTTP URL check, or init returns 1009.
     */
    public String url = "";
    public int timeout = 5000;
    /**
     * In minutes; after a successful init the value is clamped to 0..59, and 0 disables the token
     * cache.
     */
    public int cacheTime = 0;
    public boolean overseas = false;
    public boolean collectWifiInfo = false;
    public boolean devInfo = true;
    /**
     * Passed unchanged to NetworkClient; null is the default.
     */
    public NTESCSNetClient netClient = null;

    public int getCacheTime() {
        return cacheTime;
    }

    public boolean getCollectWifiInfo() {
        return collectWifiInfo;
    }

    public NTESCSNetClient getNetClient() {
        return netClient;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDevInfo() {
        return devInfo;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCollectWifiInfo(boolean collectWifiInfo) {
        this.collectWifiInfo = collectWifiInfo;
    }

    public void setDevInfo(boolean devInfo) {
        this.devInfo = devInfo;
    }

    public void setNetClient(NTESCSNetClient netClient) {
        this.netClient = netClient;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.youdao.logstats.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A log server: where a batch of logs is posted, with the headers and params that go with it.
 * Stored as its JSON text as the key of every log row, and read back from that text on upload.
 */
public class Server {
    private String url;
    private Map<String, String> headers = new HashMap<>();
    private Map<String, String> params = new HashMap<>();
    private int maxItemsWhenUpload = Integer.MAX_VALUE;
    private boolean wifiOnly = false;

    public Server() {
    }

    public Server(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getMaxItemsWhenUpload() {
        return maxItemsWhenUpload;
    }

    public void setMaxItemsWhenUpload(int maxItemsWhenUpload) {
        this.maxItemsWhenUpload = maxItemsWhenUpload;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }
}

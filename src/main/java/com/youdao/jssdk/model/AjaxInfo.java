/*
 * Plain holder for one request the page asks the app to send, filled through setters and read
 * through getters with no checks. type defaults to GET and async defaults to true; the other
 * fields stay null until they are set.
 */
package com.youdao.jssdk.model;

import com.google.gson.JsonObject;

/**
 * A request the page asks the app to make: url, method ("GET"/"POST"), data, content type.
 */
public class AjaxInfo {
    private String url;
    /**
     * Not checked against GET or POST; whatever value is set is stored.
     */
    private String type = "GET";
    /**
     * Held as a Gson JsonObject, the same form the bridge's messages use for their payload.
     */
    private JsonObject data;
    private String contentType;
    /**
     * Stays true unless setAsync changes it.
     */
    private boolean async = true;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}

package com.youdao.jssdk.jsbridge.handler;

import com.google.gson.JsonObject;

/**
 * Gets the page's answer to a call the app made.
 */
public interface ResponseCallback {
    void onCallback(JsonObject data);
}

package com.youdao.jssdk.jsbridge.entity;

import com.google.gson.JsonObject;

/**
 * One message between the page and the app, as the bridge sends it in JSON: a call names its
 * handler and, when it wants an answer, a callbackId; an answer carries the responseId of the call
 * it answers; data is the payload.
 */
public class Message {
    public String handlerName;
    public String callbackId;
    public String responseId;
    public JsonObject data;

    @Override
    public String toString() {
        return "Message{handlerName=" + handlerName + ", callbackId=" + callbackId + ", responseId=" + responseId
                + ", data=" + data + "}";
    }
}

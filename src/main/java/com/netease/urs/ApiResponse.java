package com.netease.urs;

import com.google.gson.JsonElement;
import com.netease.urs.err.ErrorStyle;

/**
 * The envelope of every reply: the API code and message, how to show an error, and the data (a
 * JSON text or object, SM4-encrypted with key and iv when "encrypted" is set).
 */
public class ApiResponse {

    private int code;
    private String message;
    private ErrorStyle detail;
    private JsonElement data;
    private boolean encrypted;
    private String key;
    private String iv;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ErrorStyle getDetail() {
        return detail;
    }

    /**
     * The data as text: a JSON string as its value, anything else as its JSON; null when absent.
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }
}

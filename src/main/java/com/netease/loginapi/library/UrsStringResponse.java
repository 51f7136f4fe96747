package com.netease.loginapi.library;

/**
 * A response that keeps the raw text of its data.
 */
public interface UrsStringResponse {
    String getStringResponse();

    void setStringResponse(String strResponse);
}

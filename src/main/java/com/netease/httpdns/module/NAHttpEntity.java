/*
 * Holds either outcome of a request. The error constructor leaves responseCode 0, so isSuccess is
 * false, and the response constructor leaves errorCode 0, so isDnsError is false. Headers are
 * attached apart and stay null until setHeaders is called.
 */
package com.netease.httpdns.module;

import java.util.List;
import java.util.Map;

/**
 * Result of one HttpDNS HTTP request: the response of a 200 reply, or an error code (-2 when the
 * request host could not be resolved, -1 otherwise) with its message.
 */
public class NAHttpEntity {

    private static final int HTTP_OK = 200;
    private static final int ERROR_DNS = -2;

    private String url;
    private String response;
    private int responseCode;
    private int errorCode;
    private String errorMsg;
    private Map<String, List<String>> headers;

    public NAHttpEntity(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public NAHttpEntity(String url, String response, int responseCode) {
        this.url = url;
        this.response = response;
        this.responseCode = responseCode;
    }

    /**
     * Any code but 200, even another 2xx code, counts as not successful.
     */
    public boolean isSuccess() {
        return responseCode == HTTP_OK;
    }

    public boolean isDnsError() {
        return errorCode == ERROR_DNS;
    }

    public String getUrl() {
        return url;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }
}

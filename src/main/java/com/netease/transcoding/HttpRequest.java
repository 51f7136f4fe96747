package com.netease.transcoding;

import java.util.Map;

/**
 * One HTTP call, run by an HttpRequestTask; the answer or the failure goes to the callback.
 */
final class HttpRequest {

    interface Callback2 {
        void onHttpError(String error);

        void onResponse(String response);
    }

    final String method;
    final String url;
    final String body;
    final Callback2 callback;
    Map<String, String> headers;
    String contentType;
    int timeoutMillis = 3000;

    HttpRequest(String method, String url, String body, Callback2 callback) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.callback = callback;
    }
}

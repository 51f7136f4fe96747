/*
 * Holds the settings an HttpExecutor reads on each execute(): charset name, connect and read
 * timeouts, headers sent with every request, and an optional HTTPS host-name check. Every setter
 * returns this, so calls can be chained.
 */
package com.netease.urs.android.http;

import com.netease.urs.android.http.message.BasicHttpHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Charset, timeouts, default headers and HTTPS host check of an HttpExecutor.
 */
public class HttpConfig {

    private String charset = "utf-8";
    /**
     * In milliseconds, passed as is to HttpURLConnection, so 10000 means ten seconds and zero
     * means no timeout.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    /**
     * Kept in insertion order; execute() copies these before any other header, so a later header
     * with the same name replaces a default on the connection.
     */
    private final List<Header> defaultHeaders = new ArrayList<>();
    /**
     * Null by default, in which case the platform's own verifier is left in place.
     */
    private HttpsHostnameVerifier hostnameVerifier;

    public HttpConfig setCharset(String charset) {
        this.charset = charset;
        return this;
    }

    public String getCharset() {
        return charset;
    }

    public HttpConfig addDefaultHeader(String name, String value) {
        defaultHeaders.add(new BasicHttpHeader(name, value));
        return this;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes reach later requests.
     */
    public List<Header> getDefaultHeaders() {
        return defaultHeaders;
    }

    public HttpConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public HttpConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public HttpConfig setHttpsHostnameVerify(HttpsHostnameVerifier verifier) {
        this.hostnameVerifier = verifier;
        return this;
    }

    public HttpsHostnameVerifier getHttpsHostnameVerify() {
        return hostnameVerifier;
    }
}

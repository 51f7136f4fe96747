/*
 * Turns an HttpRequest into an HttpURLConnection and wraps that in an HttpResponse. execute()
 * merges headers in this order: config defaults, then pending extra headers, then the request's
 * own. A later header with the same name replaces an earlier one on the connection. Extra headers
 * apply to the next execute() only, and both methods that touch that list are synchronized, so
 * concurrent calls run one after another.
 */
package com.netease.urs.android.http;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Sends requests over HttpURLConnection with the config's timeouts and headers. Extra headers added
 * before execute() go with that one request.
 */
public class HttpExecutor {

    private static final String TAG = "URSHttpExecutor";

    private HttpConfig config;
    /**
     * Pending headers for the next execute(), which copies and then clears them.
     */
    private final List<Header> extraHeaders = new ArrayList<>();

    public HttpExecutor(HttpConfig config) {
        // A null config falls back to defaults, and setConfig ignores null, so config is never
        // null.
        this.config = config == null ? new HttpConfig() : config;
    }

    public HttpConfig getConfig() {
        return config;
    }

    public void setConfig(HttpConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public synchronized HttpExecutor addExtraHeaders(List<Header> headers) {
        if (headers != null) {
            extraHeaders.addAll(headers);
        }
        return this;
    }

    public synchronized HttpResponse execute(HttpRequest request) throws IOException {
        List<Header> headers = new ArrayList<>(config.getDefaultHeaders());
        headers.addAll(extraHeaders);
        // Cleared before the connection opens, so extra headers are used up even if that call then
        // fails.
        extraHeaders.clear();
        for (Header header : request.getAllHeaders()) {
            headers.add(header);
        }
        // openConnection() does not connect yet; every setting below has to be made before the
        // body is written or the response read, since those steps open the connection.
        HttpURLConnection connection = (HttpURLConnection) request.getURL().openConnection();
        connection.setRequestMethod(request.getMethod().name());
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setUseCaches(false);
        for (Header header : headers) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        final HttpsHostnameVerifier verifier = config.getHttpsHostnameVerify();
        if (verifier != null && connection instanceof HttpsURLConnection) {
            // The platform's verifier is captured here so the custom check can delegate to it or
            // override it.
            final HostnameVerifier platform = ((HttpsURLConnection) connection).getHostnameVerifier();
            ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return verifier.verify(platform, hostname, session);
                }
            });
        }
        if (request.isHeaderPrintEnabled()) {
            Log.d(TAG, request.getMethod() + " " + request.getURL() + " " + headers);
        }
        // Only a POST with a non-null entity sends a body; setDoOutput(true) has to come before
        // getOutputStream().
        if (request instanceof HttpPost && ((HttpPost) request).getHttpEntity() != null) {
            HttpEntity entity = ((HttpPost) request).getHttpEntity();
            connection.setDoOutput(true);
            // Set after the header loop, so the entity's content type replaces any Content-Type
            // header added earlier.
            if (entity.getContentType() != null) {
                connection.setRequestProperty("Content-Type", entity.getContentType());
            }
            // try-with-resources closes the stream even if writeTo() throws.
            try (OutputStream out = connection.getOutputStream()) {
                entity.writeTo(out);
            }
        }
        // The HttpResponse constructor reads the status and headers, which waits for the server;
        // the caller closes it to disconnect.
        return new HttpResponse(connection);
    }
}

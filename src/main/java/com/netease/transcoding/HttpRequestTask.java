/*
 * Performs one HttpRequest over HttpURLConnection on the calling thread and reports through the
 * request's callback. For HTTPS it installs the socket factory from SslContextProvider's context
 * when one exists. It then applies the method, timeouts, headers, Content-Type and body, and reads
 * the status. For a 2xx status it reads the whole body as text.
 */
package com.netease.transcoding;

import com.netease.transcoding.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Runs an HttpRequest on the thread it is started on. A 2xx answer's body goes to onResponse;
 * any other status or an I/O failure goes to onHttpError.
 */
final class HttpRequestTask implements Runnable {
    private static final String TAG = "HttpRequestTask";
    private final HttpRequest request;

    HttpRequestTask(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                // A null context leaves the platform's default socket factory in place.
                SSLContext sslContext = SslContextProvider.getSslContext();
                if (sslContext != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                }
            }
            connection.setRequestMethod(request.method);
            // The same timeout, 3000 ms unless the request was changed, bounds the connect and
            // each read.
            connection.setConnectTimeout(request.timeoutMillis);
            connection.setReadTimeout(request.timeoutMillis);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // This is set after the custom headers, so it replaces any Content-Type given in
            // headers.
            if (request.contentType != null) {
                connection.setRequestProperty("Content-Type", request.contentType);
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                byte[] body = request.body.getBytes(StandardCharsets.UTF_8);
                // Fixed-length streaming sends the body unbuffered with a Content-Length of its
                // UTF-8 byte count, where for example "é" counts 2 bytes.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream output = connection.getOutputStream();
                output.write(body);
                output.close();
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 204 passes, while 301 and 404 fail
            // with text such as "HTTP 404".
            if (code / 100 != 2) {
                request.callback.onHttpError("HTTP " + code);
                return;
            }
            request.callback.onResponse(readAll(connection.getInputStream()));
        } catch (IOException e) {
            LogUtil.instance().w(TAG, "request " + request.url + " failed", e);
            request.callback.onHttpError(e.toString());
        } finally {
            // disconnect runs on every path, including after an error callback.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        input.close();
        // The body is decoded as UTF-8 whatever charset the response declares.
        return bytes.toString("UTF-8");
    }
}

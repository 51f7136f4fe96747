/*
 * Sends a request as an HTTP POST over HttpURLConnection and wraps the result in an Apache
 * HttpResponse. The request's headers are copied and its params are form-encoded as UTF-8 into the
 * body. The whole response body, or the error body for status 400 and up, is read into memory as
 * the entity. The connection is disconnected before returning, so the response does not depend on
 * it.
 */
package com.youdao.logstats.internet;

import com.youdao.ydinternet.BaseRequest;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a log batch: the request's params form-encoded in the body, its headers as they are.
 */
public class Network {

    public HttpResponse performRequest(BaseRequest request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getURL()).openConnection();
        try {
            // A timeout of 0 or less falls back to 10 seconds, and the same value is used for
            // connecting and for reading.
            int timeout = request.getTimeoutMs() > 0 ? request.getTimeoutMs() : 10000;
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            // Set after the copied headers, so it overrides any Content-Type the request supplied.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = encode(request.getParams());
            // Writing the body sends the request, and try-with-resources closes the stream before
            // the status is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, conn.getResponseMessage());
            // For status 400 and up, getInputStream would throw, so the error stream is read
            // instead. That stream can be null when the server sent no body, and the response is
            // then left without an entity.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    // The body is buffered in full because the connection is closed in finally
                    // before the caller reads the entity.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = stream.read(buf)) != -1) {
                        bytes.write(buf, 0, n);
                    }
                    response.setEntity(new ByteArrayEntity(bytes.toByteArray()));
                }
            }
            return response;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Builds key=value pairs joined by '&', with each side URL-encoded and a null value sent as
     * empty. For example, a = "x y" and b = null give a=x+y&b=, with pairs in the map's iteration
     * order. Null or empty params give an empty body.
     */
    private static byte[] encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        return sb.toString().getBytes("UTF-8");
    }
}

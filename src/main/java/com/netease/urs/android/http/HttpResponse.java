/*
 * Wraps an HttpURLConnection once its request has been sent. The constructor reads the status line
 * and copies each named response header into an ordered list. getResponseBytes() reads the body on
 * first use and caches it, so later calls and getResponseAsString() reuse the same bytes. close()
 * disconnects and belongs after the body is read.
 */
package com.netease.urs.android.http;

import com.netease.urs.android.http.protocol.StatusLine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A response read from an open connection; close() releases the connection.
 */
public class HttpResponse implements HttpMessage {

    private final java.util.List<Header> headers = new java.util.ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new com.netease.urs.android.http.message.BasicHttpHeader(name, value));
    }

    public void removeHeader(Header header) {
        if (header != null) {
            headers.remove(header);
        }
    }

    @Override
    public Header getFirstHeader(String name) {
        for (Header header : headers) {
            if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    public Header getLastHeader(String name) {
        Header last = null;
        for (Header header : headers) {
            if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                last = header;
            }
        }
        return last;
    }

    @Override
    public Header[] getAllHeaders() {
        return headers.toArray(new Header[0]);
    }


    private final HttpURLConnection connection;
    private final StatusLine statusLine;
    private byte[] body;

    public HttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // getResponseCode() makes the connection send the request and wait for the status, so the
        // constructor blocks and can throw IOException.
        this.statusLine = new StatusLine(connection.getResponseCode(), connection.getResponseMessage());
        // Header fields are indexed from 0 until getHeaderField returns null; index 0 is usually
        // the status line, whose key is null, so it is skipped below.
        for (int i = 0; ; i++) {
            String value = connection.getHeaderField(i);
            if (value == null) {
                break;
            }
            String name = connection.getHeaderFieldKey(i);
            if (name != null) {
                addHeader(name, value);
            }
        }
    }

    public StatusLine getStatusLine() {
        return statusLine;
    }

    public byte[] getResponseBytes() throws IOException {
        if (body == null) {
            // For status 400 and above the body comes from getErrorStream(), since
            // getInputStream() throws in that case; the error stream can be null, and then the
            // body is empty.
            InputStream in = statusLine.getStatusCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            // Cached, so the stream is read only once and later calls return this same array.
            body = out.toByteArray();
        }
        return body;
    }

    public String getResponseAsString(String charset) throws IOException {
        // A null charset means utf-8; an unknown charset name throws UnsupportedEncodingException.
        return new String(getResponseBytes(), charset == null ? "utf-8" : charset);
    }

    /**
     * Releases the connection; a body already read stays available from the cache.
     */
    public void close() {
        connection.disconnect();
    }
}

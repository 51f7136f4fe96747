/*
 * Base for GET and POST requests: it holds the parsed URL, an ordered list of headers, and a flag
 * that makes execute() log the merged headers. Subclasses supply only getMethod(). Header names
 * may repeat, and lookups compare them ignoring case.
 */
package com.netease.urs.android.http;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A request: method, URL, headers and, for POST, a body.
 */
public abstract class HttpRequest implements HttpMessage {

    /**
     * Duplicates are kept in insertion order; on the connection a later header with the same name
     * replaces an earlier one.
     */
    private final java.util.List<Header> headers = new java.util.ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new com.netease.urs.android.http.message.BasicHttpHeader(name, value));
    }

    /**
     * Removes the first element that equals() the argument, such as the object returned by
     * getFirstHeader; a null argument is ignored.
     */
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

    /**
     * Scans the whole list and keeps the last match: with headers A:1 and a:2, getLastHeader("A")
     * returns a:2 while getFirstHeader("A") returns A:1.
     */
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
        // Returns a new array each call, so changing it leaves the request's list unchanged.
        return headers.toArray(new Header[0]);
    }


    private URL url;
    private boolean headerPrint;

    /**
     * Parses at construction, so a malformed URL or an unknown protocol throws here rather than in
     * execute().
     */
    protected HttpRequest(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    public abstract HttpMethod getMethod();

    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * Logs the request headers when it is sent.
     */
    public HttpRequest enableHeaderPrint() {
        headerPrint = true;
        return this;
    }

    public boolean isHeaderPrintEnabled() {
        return headerPrint;
    }
}

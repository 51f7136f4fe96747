/*
 * Immutable holder for a response's status code and reason phrase, set once in the constructor.
 */
package com.netease.urs.android.http.protocol;

/**
 * Status code and reason phrase of a response.
 */
public class StatusLine {

    private final int statusCode;
    private final String reasonPhrase;

    public StatusLine(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public String toString() {
        // For 404 and "Not Found" this prints "404 Not Found".
        return statusCode + " " + reasonPhrase;
    }
}

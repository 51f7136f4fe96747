/*
 * Turns any Volley error into this package's error type so listeners receive one type; of returns
 * an existing instance unchanged and otherwise wraps the original as its cause.
 */
package com.youdao.ydvolley;

/**
 * Error of a request; a Volley error that the queue reports is handed on as one of these.
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError() {
        super();
    }

    public VolleyError(com.android.volley.NetworkResponse response) {
        super(response);
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public VolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    static VolleyError of(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        VolleyError result;
        // The wrapper keeps the original's response, with its status and headers. The original is
        // attached with initCause because the response constructor takes no cause.
        if (error.networkResponse != null) {
            result = new VolleyError(error.networkResponse);
            result.initCause(error);
        } else {
            result = new VolleyError(error.getMessage() != null ? error.getMessage() : error.toString(), error);
        }
        return result;
    }
}

package com.youdao.ydvolley;

/**
 * Thrown by a request's getHeaders/getParams when it cannot authenticate.
 */
public class AuthFailureError extends com.android.volley.AuthFailureError {

    public AuthFailureError() {
        super();
    }

    public AuthFailureError(String message) {
        super(message);
    }
}

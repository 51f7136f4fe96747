package com.netease.loginapi;

import com.netease.urs.err.URSException;

/**
 * Gives the SDK's network errors the old network code 2002; other codes pass unchanged.
 */
public final class ErrorCodeConverter {

    private static final int NETWORK_ERROR = 2002;

    private ErrorCodeConverter() {
    }

    public static int convertCode(URSException e) {
        int code = e.getCode();
        if (code >= 772001 && code <= 772015) {
            return NETWORK_ERROR;
        }
        return code;
    }
}

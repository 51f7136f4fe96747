package com.netease.httpdns.util;

/**
 * Logger of the request code; the same logger as S.LOG.
 */
public final class LogHelper {

    public static final S.Logger LOG = S.LOG;

    private LogHelper() {
    }
}

package com.netease.urs.android.sfl;

/**
 * Error codes of the one-click login.
 */
public interface ErrorCodes {
    int SDK_NOT_INITIALIZED = 501;
    int PREFETCH_FAILED = 502;
}

package com.netease.urs.android.sfl.callback;

/**
 * Result of a one-click login call.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}

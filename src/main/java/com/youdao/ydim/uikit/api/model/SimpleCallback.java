package com.youdao.ydim.uikit.api.model;

/**
 * Result of a data fetch of the UI kit: success, the result (null on failure) and the response code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}

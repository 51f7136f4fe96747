package com.netease.urs.export;

import com.netease.urs.err.URSException;

/**
 * Result of an account SDK call, on the main thread.
 */
public interface URSCallback<T> {
    void onSuccess(int code, T result);

    void onError(URSException e);
}

// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// The answer of a request: the client is never connected, so each request is answered at once, when
// its callback is set, with ResponseCode.RES_ENONET.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> {
    private final int code;
    private final T result;

    private AbortableFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    /** A request that the server would have to answer: without a connection it fails. */
    public static <T> AbortableFuture<T> notConnected() {
        return new AbortableFuture<>(ResponseCode.RES_ENONET, null);
    }

    /** A request answered from the local data (such as the recent sessions). */
    public static <T> AbortableFuture<T> local(T result) {
        return new AbortableFuture<>(ResponseCode.RES_SUCCESS, result);
    }

    /** Gives up the request; false, as there is nothing running to stop. */
    public boolean abort() {
        return false;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}

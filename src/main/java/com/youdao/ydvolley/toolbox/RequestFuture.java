/*
 * Adapts Volley's RequestFuture to this package's listener interfaces, so one object can be passed
 * as both listeners of a request and then waited on with get. Every method forwards to the wrapped
 * Volley future, which holds the result or error. Instances come only from newFuture because the
 * constructor is private.
 */
package com.youdao.ydvolley.toolbox;

import com.youdao.ydvolley.Response;
import com.youdao.ydvolley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future for a request: pass it as both listeners of the request, then block on get() for its
 * result (Volley's RequestFuture holds it).
 */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    private final com.android.volley.toolbox.RequestFuture<T> mFuture = com.android.volley.toolbox.RequestFuture.newFuture();

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private RequestFuture() {
    }

    @Override
    public void onResponse(T response) {
        mFuture.onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is this package's VolleyError, a subclass of Volley's, so the wrapped future
        // accepts it as is; get then throws it inside an ExecutionException.
        mFuture.onErrorResponse(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return mFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return mFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return mFuture.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return mFuture.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return mFuture.get(timeout, unit);
    }
}

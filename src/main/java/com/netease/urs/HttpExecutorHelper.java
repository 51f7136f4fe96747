/*
 * Routes a request to a RequestContext. The context set on the request wins; otherwise the
 * process-wide default from setDefaultContext is used. With neither, the callback gets an error
 * and nothing is sent.
 */
package com.netease.urs;

import com.netease.urs.ext.http.RequestBuilder2;

/**
 * Sends a request with its own context, else with the context of the running SDK instance.
 */
public final class HttpExecutorHelper {

    /**
     * volatile so that a context set on one thread is seen by requests executed on any other
     * thread; it stays null until set.
     */
    private static volatile RequestContext defaultContext;

    private HttpExecutorHelper() {
    }

    static void setDefaultContext(RequestContext context) {
        defaultContext = context;
    }

    public static <T> void execute(RequestBuilder2 request, ResultCallback2<T> callback) {
        RequestContext context = request.getContext() != null ? request.getContext() : defaultContext;
        if (context == null) {
            if (callback != null) {
                // Uses the same 669010 code that ProxyHelper.run reports. With a null callback the
                // request is dropped silently.
                callback.onError(com.netease.urs.err.URSException.create(669010, "SDKInstance is not running"));
            }
            return;
        }
        context.execute(request, callback);
    }
}

/*
 * Runs a built request on a background executor and delivers the outcome on the Android main
 * thread. execute2 checks connectivity and sends the request through the context's interceptors,
 * followed by a shared default HttpExecutor. It then turns the response into data, either by the
 * context's converter or, for URIs under a non-blank backup IP, as raw UTF-8 text. Success and
 * error callbacks are posted through a main-looper Handler created on first use. Any failure
 * becomes a URSException and is reported to ApiTracker, except when the request targets the log
 * upload URL.
 */
package com.netease.urs.ext.http;

import android.os.Handler;
import android.os.Looper;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.HttpExecutor;
import com.netease.urs.HttpResponse2;
import com.netease.urs.Interceptor2;
import com.netease.urs.InterceptorChain;
import com.netease.urs.NamedRunnable;
import com.netease.urs.NetworkChecker;
import com.netease.urs.RequestContext;
import com.netease.urs.ResultCallback2;
import com.netease.urs.ApiTracker;
import com.netease.urs.err.URSException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class RequestDispatcher {

    /**
     * Fallback executor used whenever execute2 is passed a null executor.
     */
    private final ExecutorService executor;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread ran the
     * request.
     */
    private final NLazy<Handler> mainHandler = new NLazy<>(new NFunc0R<Handler>() {
        @Override
        public Handler call() {
            return new Handler(Looper.getMainLooper());
        }
    });
    /**
     * Created once and appended last to every chain, so each request ends in the same
     * HttpExecutor.
     */
    private final NLazy<Interceptor2> defaultInterceptor = new NLazy<>(new NFunc0R<Interceptor2>() {
        @Override
        public Interceptor2 call() {
            return new HttpExecutor();
        }
    });

    /**
     * Held weakly so the dispatcher does not keep the master alive. get() may then yield null, and
     * that value is passed to upload as is.
     */
    private final WeakReference<IServiceKeeperMaster> masterRef;

    public RequestDispatcher(ExecutorService executor, IServiceKeeperMaster master) {
        this.executor = executor;
        this.masterRef = new WeakReference<IServiceKeeperMaster>(master);
    }

    /**
     * The builder must already have a URI, because its string names the runnable before
     * submission. A null URI throws on the caller's thread, and no callback is made.
     */
    public <T> void execute2(ExecutorService executor, final RequestBuilder2 builder, final ResultCallback2<T> callback) {
        ExecutorService internal = executor == null ? this.executor : executor;
        internal.execute(new NamedRunnable(builder.getUri().toString()) {
            @Override
            public void run() {
                try {
                    boolean available = NetworkChecker.isNetworkAvailable();
                    // Offline requests fail here, before any interceptor runs, and take the error
                    // path below with code 772002.
                    if (!available) {
                        throw URSException.create(
                                772002,
                                "");
                    }
                    final RequestContext context = builder.getContext();
                    // With no callback, or a callback giving no type, the response is typed as
                    // HashMap. proceed attaches this type to the response, and the converter reads
                    // it back.
                    Type type = callback == null ? null : callback.getType();
                    if (type == null) {
                        type = HashMap.class;
                    }

                    final HttpResponse2 response = proceed(context, builder, type);
                    Object data;
                    // The backup address is blank in this source, and a blank prefix would match
                    // every URL.
                    if (!XUrl.BACKUP_IP.isEmpty() && builder.getUri().toString().startsWith(XUrl.BACKUP_IP)) {//备用IP返回的是text数据
                        data = readStream(response.getInputStream());
                    } else {
                        data = parseResult(context, builder, response);
                    }
                    // When nulls are not allowed, a null result becomes error 660003. Its message
                    // carries the expected type and the raw body.
                    if (!builder.isNullAllowed() && data == null) {
                        throw URSException.create(
                                660003,
                                "Json error: Type = " + type + "; response data = " + response.getBody());
                    }
                    // Without a callback the result is dropped, but failures are still tracked in
                    // the catch block.
                    if (callback != null) {
                        final Object finalData = data;
                        mainHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                // The cast to T is not checked here. A mismatched type would show
                                // up only inside the callback on the main thread, outside this try
                                // block.
                                callback.onSuccess(response.getCode(), (T) finalData);
                            }
                        });
                    }


                } catch (Exception e) {
                    final URSException ursException = URSException.convert(e);
                    // Only a URI whose full string equals LOG_UPLOAD skips tracking. A URI that
                    // differs in any way, such as an added query, is still reported.
                    if (!builder.getUri().toString().equals(XUrl.LOG.LOG_UPLOAD)) {//不用上传日志的日志
                        ApiTracker.create().exception(e).code(ursException.getCode()).message("BUSINESS_EXCEPTION:" + builder.getUri().toString() + ":" + ursException).upload(masterRef.get());
                    }
                    if (callback != null) {
                        mainHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(ursException);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * The converter receives the builder, the body string and the type that proceed stored on the
     * response.
     */
    private <T> T parseResult(RequestContext context, RequestBuilder2 builder, HttpResponse2 response) {
        return context.getConverter().convert(builder, response.getBody(), response.getType());
    }

    /**
     * Custom interceptors run first, in the context's order, and the default HttpExecutor runs
     * last, with the chain starting at index 0. A null context or a null chain response throws,
     * and execute2 reports that as an error.
     */
    private HttpResponse2 proceed(RequestContext context, RequestBuilder2 builder, Type type) throws Exception {
        List<Interceptor2> list = new ArrayList<>();
        List<Interceptor2> custom = context.getInterceptors();
        if (custom != null) {
            list.addAll(custom);
        }
        list.add(defaultInterceptor.get());
        InterceptorChain chain = new InterceptorChain(list, 0, builder);
        HttpResponse2 response = chain.proceed(builder);
        response.setType(type);
        return response;
    }

    /**
     * Reads the whole stream as UTF-8 in 1024-character chunks. A null stream gives null, which
     * execute2 then rejects if nulls are not allowed.
     */
    public String readStream(InputStream is) throws IOException {
        if (is != null) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, StandardCharsets.UTF_8));
            char[] buffer = new char[1024];
            int length;
            StringBuilder textBuilder = new StringBuilder();
            while ((length = reader.read(buffer)) != -1) {
                textBuilder.append(buffer, 0, length);
            }
            reader.close();
            return textBuilder.toString();
        }
        return null;
    }

}

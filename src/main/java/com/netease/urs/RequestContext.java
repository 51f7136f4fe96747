package com.netease.urs;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.RequestDispatcher;
import com.netease.urs.ext.http.XUrl;
import com.netease.urs.utils.GsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * How the requests of one part of the SDK are sent: the dispatcher, the thread pool, the
 * interceptors, the time limits, how reply data is read, and the account server address that
 * replaces the built-in hosts when one is set.
 */
public class RequestContext {

    private static final int DEFAULT_TIMEOUT = 10000;

    private final RequestDispatcher dispatcher;
    private final List<Interceptor2> interceptors = new ArrayList<>();
    private ExecutorService executor;
    private String host;
    private int connectTimeout = DEFAULT_TIMEOUT;
    private int readTimeout = DEFAULT_TIMEOUT;

    /**
     * Reads reply data into a type.
     */
    public interface Converter {
        <T> T convert(RequestBuilder2 builder, String body, Type type);
    }

    private final Converter converter = new Converter() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> T convert(RequestBuilder2 builder, String body, Type type) {
            if (body == null || body.isEmpty()) {
                return null;
            }
            if (type == String.class) {
                return (T) body;
            }
            return GsonHelper.INSTANCE.responseDataGson.get().fromJson(body, type);
        }
    };

    public RequestContext(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public RequestContext withInterceptor(Interceptor2 interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public RequestContext withExecutor(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Account server address, as a host ("host:port", https) or a base URL ("http://host:port").
     */
    public RequestContext withHost(String host) {
        this.host = host;
        return this;
    }

    public List<Interceptor2> getInterceptors() {
        return interceptors;
    }

    public Converter getConverter() {
        return converter;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Sends the request with this context; a request to a built-in account host goes to the set
     * address instead.
     */
    public <T> void execute(RequestBuilder2 builder, ResultCallback2<T> callback) {
        builder.setContext(this);
        Uri uri = builder.getUri();
        if (!TextUtils.isEmpty(host) && uri != null && isAccountHost(uri.getHost())) {
            Uri base = Uri.parse(host.contains("://") ? host : "https://" + host);
            builder.setUri(uri.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build());
        }
        dispatcher.execute2(executor, builder, callback);
    }

    private static boolean isAccountHost(String host) {
        for (XUrl.HostType type : XUrl.HostType.values()) {
            if (!TextUtils.isEmpty(type.host) && type.host.equals(host)) {
                return true;
            }
        }
        return false;
    }
}

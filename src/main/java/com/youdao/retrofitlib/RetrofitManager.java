package com.youdao.retrofitlib;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.youdao.square.common.constant.HttpConsts;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The one HTTP client of the app: every service interface is created here, on one OkHttp client,
 * and the plain string calls (GET, form POST, JSON POST with the caller's headers) go through it.
 * Services address their endpoints with full URLs (@Url) or with paths relative to the base URL,
 * the square common server (online until the app's start sets the current environment's).
 */
public class RetrofitManager {
    private static final String DEFAULT_BASE_URL = HttpConsts.SQUARE_COMMON_SERVER_ONLINE;
    private static volatile RetrofitManager sInstance;

    private String mBaseUrl = DEFAULT_BASE_URL;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private StringService mStringService;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    interface StringService {
        @GET
        Call<String> get(@Url String url, @HeaderMap Map<String, String> headers);

        @POST
        @FormUrlEncoded
        Call<String> post(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

        @POST
        Call<String> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        @POST
        Call<String> post(@Url String url, @HeaderMap Map<String, String> headers);

        @POST
        @Headers("Content-Type: application/json")
        Call<String> postJson(@Url String url, @HeaderMap Map<String, String> headers, @Body String json);

        @POST
        @Headers("Content-Type: application/json")
        Call<String> postJson(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, String> params);
    }

    private RetrofitManager() {
        build(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build());
    }

    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    private void build(OkHttpClient client) {
        mOkHttpClient = client;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                // callbacks on the main thread, as Retrofit gives them on Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mStringService = mRetrofit.create(StringService.class);
        mServices.clear();
    }

    /**
     * Gives the client an HTTP cache in the app's cache directory.
     */
    public synchronized void init(Context context) {
        if (mOkHttpClient.cache() == null && context != null) {
            build(mOkHttpClient.newBuilder()
                    .cache(new Cache(new File(context.getCacheDir(), "retrofit"), 10L * 1024 * 1024))
                    .build());
        }
    }

    /**
     * Set once by the app's start: the base URL that relative service paths resolve against (the
     * square common server of the current environment), and the client's interceptors (in call
     * order), cookie jar and DNS. A null argument keeps that setting; services are created anew.
     */
    public synchronized void init(String baseUrl, List<Interceptor> interceptors, CookieJar cookieJar, Dns dns) {
        init(baseUrl, interceptors, null, cookieJar, dns);
    }

    /**
     * As above, with the network interceptors too: they see each request as it goes out, after the
     * cookie jar's cookies are added (the cookie merging interceptor must sit there).
     */
    public synchronized void init(String baseUrl, List<Interceptor> interceptors, List<Interceptor> networkInterceptors,
                                  CookieJar cookieJar, Dns dns) {
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        if (interceptors != null) {
            builder.interceptors().clear();
            builder.interceptors().addAll(interceptors);
        }
        if (networkInterceptors != null) {
            builder.networkInterceptors().clear();
            builder.networkInterceptors().addAll(networkInterceptors);
        }
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        if (dns != null) {
            builder.dns(dns);
        }
        if (baseUrl != null) {
            mBaseUrl = baseUrl;
        }
        build(builder.build());
    }

    /**
     * The base URL that relative paths resolve against.
     */
    public String getBaseUrl() {
        return mBaseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return (T) s;
    }

    private static Map<String, String> headers(Map<String, String> headers) {
        return headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    public void getResponseToString(String url, Callback<String> callback) {
        getResponseToString(url, null, callback);
    }

    public void getResponseToString(String url, Map<String, String> headers, Callback<String> callback) {
        mStringService.get(url, headers(headers)).enqueue(callback);
    }

    public void postResponseToString(String url, Map<String, String> headers, Callback<String> callback) {
        mStringService.post(url, headers(headers)).enqueue(callback);
    }

    public void postResponseToString(String url, Map<String, String> headers, Map<String, String> params,
                                     Callback<String> callback) {
        if (params == null || params.isEmpty()) {
            postResponseToString(url, headers, callback);
        } else {
            mStringService.post(url, headers(headers), params).enqueue(callback);
        }
    }

    public void postResponseToString(String url, Map<String, String> headers, RequestBody body, Callback<String> callback) {
        mStringService.post(url, headers(headers), body).enqueue(callback);
    }

    public void postJson(String url, Map<String, String> headers, String json, Callback<String> callback) {
        mStringService.postJson(url, headers(headers), json).enqueue(callback);
    }

    public void postJson(String url, Map<String, String> headers, Map<String, String> params, Callback<String> callback) {
        mStringService.postJson(url, headers(headers), params).enqueue(callback);
    }
}

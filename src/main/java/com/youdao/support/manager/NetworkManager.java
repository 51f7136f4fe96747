package com.youdao.support.manager;

import com.youdao.retrofitlib.RetrofitManager;

import okhttp3.OkHttpClient;

/**
 * Hands out the app's one HTTP client, for callers that make their own requests (uploads).
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private String cookie;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = RetrofitManager.getInstance().getOkHttpClient();
        final String value = cookie;
        if (value == null || value.isEmpty()) {
            return client;
        }
        // Uploads made after a cookie is set carry it, as the account's requests do.
        return client.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Cookie", value).build()))
                .build();
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}

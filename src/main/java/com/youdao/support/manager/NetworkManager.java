package com.youdao.support.manager;

import com.youdao.retrofitlib.RetrofitManager;

import okhttp3.OkHttpClient;

/**
 * Hands out the app's one HTTP client, for callers that make their own requests (uploads).
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return RetrofitManager.getInstance().getOkHttpClient();
    }
}

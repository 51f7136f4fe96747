/*
 * Checks an app key once per process, falling back to a token stored on the device when the server
 * cannot give a clear answer. init records the package name and creates the preferences-backed
 * storage, and it must run before verify, whose fallback reads that storage. verify posts a JSON
 * request on a new thread, then blocks on a shared lock until the HTTP callback notifies it or 3
 * seconds pass. A 200 response saves the server's gap, cycle time and token and sets verified. A
 * 501 response, a network error, or a wait that ends unverified compares the stored token with one
 * computed natively.
 */
package com.netease.transcoding;

import android.content.Context;
import android.text.TextUtils;

import com.netease.transcoding.util.LogUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppKeyVerifier {
    /**
     * Upper bound on how long verify blocks waiting for the HTTP callback before falling back to
     * the stored token.
     */
    private final int timeoutMillis = 3000;

    String TAG = "VerifyManager";
    VerifyStorage storage;
    private String packageName;
    private String verifyUrl = ApiConstants.DYNAMIC_AUTH_URL;
    /**
     * Written by the HTTP thread and read by the waiting caller and by ImageEditerImpl, hence
     * volatile.
     */
    public volatile boolean verified = false;
    /**
     * Empty array used only as the monitor through which the callback wakes the thread waiting in
     * verify.
     */
    final byte[] lock = new byte[0];

    public final void init(Context context) {
        packageName = context.getPackageName();
        if (storage == null) {
            storage = new VerifyStorage(context);
        }
    }

    public final boolean verify(final String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        // Once verified, later calls return true without any network request.
        if (this.verified) {
            return true;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("AppKey", appKey);
        JSONObject param = new JSONObject();
        try {
            param.put("timestamp", System.currentTimeMillis() / 1000);
            param.put("AppID", packageName);
            param.put("mobilePlatform", "AOS");
            param.put("sdkName", "shortVideo");
            param.put("sdkVersion", "v2.5.7");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.instance().i(TAG, "verify request : " + verifyUrl + " AppKey: " + appKey + "  param: " + param.toString());
        HttpRequest.Callback2 callback = new HttpRequest.Callback2() {
            @Override
            public void onHttpError(final String error) {
                LogUtil.instance().w(TAG, "verify request onHttpError: " + error);
                // The fallback runs before notify so the flag is already settled when the waiting
                // thread wakes.
                checkLocalToken(appKey);
                synchronized (lock) {
                    lock.notify();
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.instance().i(TAG, "verify response: " + response);
                parseResponse(response, appKey);
                synchronized (lock) {
                    lock.notify();
                }
            }
        };

        HttpRequest request = new HttpRequest("POST", verifyUrl, param.toString(), callback);
        request.headers = headers;
        request.contentType = "application/json;charset=utf-8";
        HttpRequestTask task = new HttpRequestTask(request);
        new Thread(task).start();

        synchronized (lock) {
            LogUtil.instance().i(TAG, "verify request wait");
            try {
                // Wakes on the callback's notify or after 3000 ms; the check below then covers
                // timeouts and failure responses alike.
                lock.wait(timeoutMillis);
                if (!this.verified) {
                    LogUtil.instance().i(TAG, "verify timeout or failed");
                    checkLocalToken(appKey);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return this.verified;
    }

    private void parseResponse(String resultStr, String appKey) {
        try {
            JSONObject resultJson = new JSONObject(resultStr);
            // A missing code reads as -1 and falls into the failure branch, which wipes the stored
            // values.
            int code = resultJson.optInt("code", -1);

            if (code == 200) {
                JSONObject ret = resultJson.getJSONObject("ret");
                storage.prefs.edit().putLong("gap", ret.getLong("gap")).commit();
                storage.prefs.edit().putLong("cycleTime", ret.getLong("cycleTime")).commit();
                storage.prefs.edit().putString("token", ret.getString("dPassword")).commit();
                this.verified = true;
            } else if (code == 501) {
                checkLocalToken(appKey);
            } else {
                LogUtil.instance().e(TAG, "verify failed code: " + code);
                // With the token removed, checkLocalToken returns false until a later 200 response
                // stores a new one.
                storage.prefs.edit().remove("token").apply();
                storage.prefs.edit().remove("cycleTime").apply();
                storage.prefs.edit().remove("gap").apply();
                this.verified = false;
            }
        } catch (Exception e) {
            // Malformed JSON or missing ret fields leave verified unchanged; verify then tries the
            // local token after its wait.
            LogUtil.instance().e(TAG, "parseResponse failed");
        }
    }

    final boolean checkLocalToken(String appKey) {
        LogUtil.instance().i(TAG, "checkLocalToken appKey : " + appKey);
        String localToken = storage.getToken();
        if (localToken == null) {
            return false;
        }
        // Recomputes the token natively from the key, stored gap, stored cycle time and stored
        // token length; verification passes only on an exact string match.
        String currentToken = TranscodingNative.getToken(appKey, storage.getGap(), storage.getCycleTime(), localToken.length());
        this.verified = localToken.equals(currentToken) ? true : false;
        if (!this.verified) {
            LogUtil.instance().e(TAG, "checkLocalToken failed");
        } else {
            LogUtil.instance().i(TAG, "checkLocalToken success ");
        }
        return this.verified;
    }

    /**
     * SDK初始化Holder
     *
     */
    public static final class SdkInitHelper {
        /**
         * Single shared instance; the private constructor keeps other code from creating more.
         */
        public static AppKeyVerifier INSTANCE = new AppKeyVerifier();
    }

    private AppKeyVerifier() {
    }
}

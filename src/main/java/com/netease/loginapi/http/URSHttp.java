/*
 * Entry point for building HTTP calls: static factories return new async or sync comms builders,
 * and one shared HttpConfig holds the defaults. Loading the class installs an SJson-backed JSON
 * converter in ParameterUtils.
 */
package com.netease.loginapi.http;

import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.loginapi.http.comms.SyncCommsBuilder;
import com.netease.loginapi.util.json.SJson;
import com.netease.urs.android.http.HttpConfig;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;
import com.netease.urs.android.http.utils.parameter.library.JsonConverter;

import java.util.concurrent.TimeUnit;

/**
 * @see HttpConfig
 */
public class URSHttp implements MethodReserved {

    /**
     * Marker prefix; getLocalHeaderName joins it with a header name to form the local header name.
     */
    public static final String LOCAL_HEADER_NAME_PREFIX = "#*URS_LHNP*#";

    static {
        // Runs once when the class loads, so ParameterUtils turns objects into JSON with SJson.
        ParameterUtils.setJsonConverter(new JsonConverter() {
            @Override
            public String toJson(Object src) {
                return SJson.toJson(src);
            }
        });
    }

    /**
     * Built once, and the same instance is handed to every caller of getDefaultHttpConfig; both
     * timeouts are 3 seconds converted to 3000 ms.
     */
    private static HttpConfig sDefaultHttpConfig = new HttpConfig()
            .setCharset("utf-8")
            .addDefaultHeader("yd-version", "2.4.7.2")
            .addDefaultHeader("yd-version-code", String.valueOf(21041401))
            .setConnectTimeout((int) TimeUnit.SECONDS.toMillis(3))
            .setReadTimeout((int) TimeUnit.SECONDS.toMillis(3))
            .setHttpsHostnameVerify(new HttpsHostnameVerifierImpl());

    public static String getLocalHeaderName(String headerName) {
        return LOCAL_HEADER_NAME_PREFIX + headerName;
    }

    /**
     * Each call returns a new builder; the overloads differ only in what the builder is started
     * with.
     */
    public static AsyncCommsBuilder async(int actionId, AsyncHttpComms.AsyncCommsCallback callback) {
        return new AsyncCommsBuilder(actionId, callback);
    }

    /**
     * async starter
     *
     * @param api      API
     */
    public static AsyncCommsBuilder async(URSAPI api, AsyncHttpComms.AsyncCommsCallback callback) {
        return new AsyncCommsBuilder(api, callback);
    }

    /**
     * async starter
     */
    public static AsyncCommsBuilder async(AsyncHttpComms.AsyncCommsCallback callback) {
        return new AsyncCommsBuilder(callback);
    }

    /**
     * async starter
     */
    public static AsyncCommsBuilder async() {
        return new AsyncCommsBuilder();
    }

    /**
     * sync starter
     */
    public static SyncCommsBuilder sync() {
        return new SyncCommsBuilder();
    }

    /**
     * @return default HttpConfig
     * @see HttpConfig
     */
    public static HttpConfig getDefaultHttpConfig() {
        return sDefaultHttpConfig;
    }

}

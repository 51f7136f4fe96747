/*
 * App ids are stored in a private preferences file under the product id, so each configured
 * product has its own entry. ensureInit answers from that store when it can and otherwise posts
 * the init request. A good reply is saved, announced to observers and then passed to the caller.
 * clearAppId deletes the entry and announces null, so isInited turns false and the next ensureInit
 * asks the server again.
 */
package com.netease.urs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.service.ipc.observable.IPCDefaultObservableService;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;
import com.netease.urs.model.URSConfig;

import java.util.Map;

/**
 * The app id the account server gives this product at init; kept in preferences until the server
 * reports it invalid. Observers of the app-id service hear every change.
 */
public class AppIdManager {

    private static final String SP_NAME = "urs_sdk_app_id";

    private final Context context;
    private final URSConfig config;
    private final RequestContext requestContext;
    private final IPCDefaultObservableService<String> appIdService;

    public AppIdManager(Context context, URSConfig config, RequestContext requestContext,
                        IPCDefaultObservableService<String> appIdService) {
        this.context = context;
        this.config = config;
        this.requestContext = requestContext;
        this.appIdService = appIdService;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getAppIdFromCache() {
        return sp().getString(config.getProductId(), null);
    }

    public boolean isInited() {
        return !TextUtils.isEmpty(getAppIdFromCache());
    }

    public void clearAppId() {
        sp().edit().remove(config.getProductId()).apply();
        appIdService.sendOrDispatch(null);
    }

    /**
     * Gives the cached app id, or asks the server's init API for one.
     */
    public void ensureInit(final URSCallback<String> callback) {
        String cached = getAppIdFromCache();
        if (!TextUtils.isEmpty(cached)) {
            // A cached id is reported with code 200 and no request is made. callback may be null
            // on every path.
            if (callback != null) {
                callback.onSuccess(200, cached);
            }
            return;
        }
        RequestBuilder2 request = new RequestBuilder2()
                .setPath(XUrl.Login.SDK_INIT)
                .post()
                .putParam("productId", config.getProductId())
                .putParam("accessId", config.getAccessId())
                .putParam("pkgName", context.getPackageName());
        request.setNullAllowed(false);
        requestContext.execute(request, new ResultCallback2<Map<String, Object>>(Map.class) {
            @Override
            public void onSuccess(int code, Map<String, Object> result) {
                // A missing or empty appId counts as a failure. It goes through this callback's
                // own onError with code 660003, so the caller sees an error rather than a success.
                Object appId = result.get("appId");
                if (appId == null || TextUtils.isEmpty(appId.toString())) {
                    onError(URSException.create(660003, "init returned no appId"));
                    return;
                }
                // The id is saved before observers are told. apply updates the in-memory
                // preferences at once, so a getAppIdFromCache call from an observer already sees
                // the new id.
                sp().edit().putString(config.getProductId(), appId.toString()).apply();
                appIdService.sendOrDispatch(appId.toString());
                if (callback != null) {
                    callback.onSuccess(code, appId.toString());
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}

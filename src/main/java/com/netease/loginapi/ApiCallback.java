package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;

/**
 * Hands an account SDK result to the builder's URSAPICallback: convert() makes the API's result
 * object, a login result is kept in the product's config, and errors get their type from their
 * code.
 */
public abstract class ApiCallback<T> implements URSCallback<T> {

    protected final URSAPI api;
    protected final URSAPIBuilder apiBuilder;

    public ApiCallback(URSAPI api, URSAPIBuilder apiBuilder) {
        this.api = api;
        this.apiBuilder = apiBuilder;
    }

    public abstract Object convert(int statusCode, T result);

    @Override
    public void onSuccess(int statusCode, T data) {
        Object result = convert(debugStatusCode(statusCode), data);
        NEConfig config = apiBuilder.getConfig();
        if (config != null) {
            if (result instanceof URSAccount) {
                URSAccount account = (URSAccount) result;
                config.saveAccount(account.getToken(), account.getSSN(), account.getUserName());
            } else if (result instanceof URSMailAccount) {
                URSMailAccount account = (URSMailAccount) result;
                config.saveAccount(account.getToken(), account.getSSN(), account.getUserName());
            }
        }
        URSAPICallback callback = apiBuilder.getCallback();
        if (callback != null) {
            callback.onSuccess(api, result, apiBuilder.getTag());
        }
    }

    @Override
    public void onError(URSException e) {
        URSAPICallback callback = apiBuilder.getCallback();
        if (callback != null) {
            callback.onError(api, typeOf(e.getCode()), e.getCode(), e.getAideCode() == 0 ? -1 : e.getAideCode(),
                    e.getMsg(), e, apiBuilder.getTag());
        }
    }

    /**
     * Network errors (772xxx) are IO errors, the SDK's own (66xxxx) runtime errors, every other code
     * comes from the server.
     */
    static int typeOf(int code) {
        if (code >= 772000 && code < 773000) {
            return com.netease.loginapi.expose.URSException.IO;
        }
        if (code >= 660000 && code < 670000) {
            return com.netease.loginapi.expose.URSException.RUNTIME;
        }
        return com.netease.loginapi.expose.URSException.BUSINESS;
    }

    /**
     * The status code as it is; a debug build logs it.
     */
    protected int debugStatusCode(int statusCode) {
        if (NEConfig.SDK_DEBUG) {
            com.netease.loginapi.util.Trace.p(ApiCallback.class, "[%s] status %d", api, statusCode);
        }
        return statusCode;
    }
}

/*
 * WeChat login provider built on the WeChat OpenSDK. The constructor creates and registers the API
 * for the configured appId. startAuth sends an authorization request, or dispatches an error at
 * once when WeChat is missing. Intents coming back from WeChat go through handleIntent, and
 * notifyError dispatches the resulting code. destroy unregisters the app.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.auth.wx.WXAuthConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录提供者
 */
public class WxAuthProvider extends BaseAuthProvider<WXAuthConfig> {

    /**
     * 微信OpenApi
     */
    private final IWXAPI wxApi;

    /**
     * 构造方法
     */
    public WxAuthProvider(Context context, WXAuthConfig config, Handler parentHandler) {
        super(config, parentHandler);
        // appId comes from the base class, so it is read only after super returns; the true
        // argument asks the OpenSDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
    }

    @Override
    public void startAuth(Activity context, String... params) {
        // The first param, if given, replaces this default state; any further params are ignored.
        String state = "urs-sdk-android-oauth-wx";
        if (params != null && params.length > 0) {
            state = params[0];
        }
        // Without WeChat installed no request is sent, and error 662010 goes through the normal
        // result dispatch instead.
        if (wxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.state = state;
            req.scope = scope;
            wxApi.sendReq(req);
        } else {
            //发生错误
            dispatchResult(ThirdPartyAuthResult.ofError(URSException.create(662010, "微信未安装")));
        }
    }

    /**
     * The OpenSDK parses the intent and calls back into the given handler.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        wxApi.handleIntent(intent, handler);
    }

    /**
     * 分发授权码结果
     *
     * @param code
     */
    public void notifyError(String code) {
        //分发结果
        dispatchResult(ThirdPartyAuthResult.ofOauthCode(code));
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the app is unregistered from the WeChat API.
        super.destroy();
        wxApi.unregisterApp();
    }
}

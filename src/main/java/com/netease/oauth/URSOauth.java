/*
 * Exposes third-party OAuth login (QQ, Alipay, Weibo, WeChat) for one product as an SDK
 * capability. The static setup creates an instance bound to the product's URSInstance, registers
 * it with URSdk, then passes the converted configs to that instance. Callers then fetch it with
 * obtain, and authorize forwards each login to the matching URSInstance method. Logout and
 * activity-result calls are forwarded with the public channel mapped to the URSInstance channel
 * enum. A static minimum request interval is shared by every product and applied on each
 * authorize.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.netease.loginapi.ApiCallback;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.URSdkCapability;
import com.netease.loginapi.URSdkEnv;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.expose.AuthConfig;
import com.netease.urs.URSInstance;
import com.netease.urs.err.URSException;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.modules.login.auth.AuthChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class URSOauth implements URSdkCapability, IAuth, MethodReserved {
    private final String product;
    private final URSInstance mURSInstance;
    /**
     * Stays null until URSdk calls setup(URSdkEnv), so getContext returns null before then.
     */
    private Context mAppContext;

    private static final String NAME = "urs-oauth";
    private static final SparseArray<Long> sTimes = new SparseArray<>();
    //默认三方登录请求最小间隔3s
    private static long CONFIG_MIN_REQ_INTERVAL = TimeUnit.SECONDS.toMillis(3);

    URSOauth(String product, URSInstance ursInstance) {
        this.product = product;
        mURSInstance = ursInstance;
    }

    /**
     * Returns an UninitializedURSOauth when the product has no URSInstance or no capability
     * registered under NAME.
     */
    public static URSOauth obtain(String product) {
        if (null == URSdk.getURSInstance(product)) {
            return new UninitializedURSOauth(product);
        }
        URSOauth ursOauth = (URSOauth) URSdk.getCapability(product, NAME);
        if (null == ursOauth) {
            return new UninitializedURSOauth(product);
        }
        return ursOauth;
    }

    /**
     * 设置网易帐号最小请求间隔
     */
    public static void setMinCallInterval(long minInterval){
        CONFIG_MIN_REQ_INTERVAL = minInterval;
    }


    /**
     * Collapses the variant channels: ALIPAY_V2 becomes ALIPAY and QQ_UNIONID becomes QQ. Any
     * other value yields UNKNOWN.
     */
    private AuthChannel getNewChannel(AuthConfig.AuthChannel channel) {
        AuthChannel code = AuthChannel.UNKNOWN;
        switch (channel) {
            case SINAWEIBO: {
                code = AuthChannel.SINAWEIBO;
            }
            break;
            case ALIPAY_V2:
            case ALIPAY: {
                code = AuthChannel.ALIPAY;
            }
            break;
            case WEIXIN: {
                code = AuthChannel.WEIXIN;
            }
            break;
            case QQ_UNIONID:
            case QQ: {
                code = AuthChannel.QQ;
            }
        }
        return code;
    }

    /**
     * Maps a channel's numeric code to its URSAPI value, for example 13 gives AUTH_WX. Any code
     * not listed yields null.
     */
    private URSAPI getURSAPICode(int code) {
        URSAPI result = null;
        switch (code) {
            case 1:
                result = URSAPI.AUTH_QQ;
                break;
            case 13:
                result = URSAPI.AUTH_WX;
                break;
            case 3:
                result = URSAPI.AUTH_SINA_WEIBO;
                break;
            case 0:
                result = URSAPI.AUTH_ALIPAY;
                break;
            case 103:
                result = URSAPI.AUTH_ALIPY_V2;
                break;
            case 29:
                result = URSAPI.AUTH_QQ_UNIONID;
                break;
        }
        return result;
    }


    /**
     * Without a URSInstance for the product nothing is registered, so obtain keeps returning the
     * uninitialized form.
     */
    public static void setup(String product, AuthConfig... properties) {
        URSInstance instance = URSdk.getURSInstance(product);
        if (instance == null) {
            return;
        }

        URSOauth oauth = new URSOauth(product, instance);
        // Registration happens before support runs, so the capability stays registered even if
        // support throws.
        URSdk.setup(product, oauth);
        oauth.support(properties);
    }

    private void support(AuthConfig... properties) {
        if (mURSInstance == null) {
            return;
        }
        // A null or empty array leaves the instance's auth configs untouched.
        if (properties != null && properties.length > 0) {
            List<com.netease.urs.modules.login.auth.AuthConfig> configs = new ArrayList<>();
            for (AuthConfig item : properties) {
                configs.add(item.convert());
            }
            try {
                mURSInstance.setUpAuthConfigs(configs);
            } catch (URSException e) {
                e.printStackTrace();
                throw new UnsupportedOperationException("暂不支持该三方授权");
            }
        }
    }

    @Override
    public void authorize(final Activity activity, final AuthConfig.AuthChannel channel,
                          URSAPICallback callback, String... scopes) {
        // Built before the null check, so activity must be non-null even when there is no
        // instance. The URSAPI value comes from channel.code and may be null for an unlisted code.
        ApiCallback<OAuthToken> apiCallback = new ApiCallback<OAuthToken>(getURSAPICode(channel.code), new URSAPIBuilder(activity.getApplication(), callback,"")) {
            @Override
            public Object convert(int i, OAuthToken oAuthToken) {
                // Wraps the instance's OAuthToken in the exposed OauthToken type handed to the
                // caller.
                return new OauthToken(oAuthToken);
            }
        };
        if (mURSInstance != null) {
            // Reapplied on every call so the current static interval, including later
            // setMinCallInterval changes, takes effect.
            mURSInstance.setMinCallInterval(CONFIG_MIN_REQ_INTERVAL);
            switch (channel) {
                case QQ:
                case QQ_UNIONID: {
                    mURSInstance.loginByQQOauth(activity, apiCallback, scopes);
                }
                break;
                case ALIPAY_V2:
                case ALIPAY: {
                    mURSInstance.loginByAliPayOauth(activity, apiCallback, scopes);
                }
                break;
                case SINAWEIBO: {
                    mURSInstance.loginByWeiboOauth(activity, apiCallback, scopes);
                }
                break;
                case WEIXIN: {
                    mURSInstance.loginByWechatOauth(activity, apiCallback, scopes);
                }
                break;
                // Reached only for a channel with no case above; if there is no instance, the
                // method instead returns silently.
                default:
                    throw new UnsupportedOperationException("暂不支持该三方授权");
            }
        }
    }

    public Context getContext() {
        return mAppContext;
    }

    @Override
    public void logout() {
        if (mURSInstance != null) {
            mURSInstance.authLogout();
        }
    }

    /**
     * Forwards without a channel; the overload taking a channel maps it first through
     * getNewChannel.
     */
    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mURSInstance != null) {
            mURSInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void logout(AuthConfig.AuthChannel channel) {
        if (mURSInstance != null) {
            mURSInstance.authLogout(getNewChannel(channel));
        }
    }

    @Override
    public void onActivityResult(AuthConfig.AuthChannel channel, int requestCode, int resultCode, Intent data) {
        if (mURSInstance != null) {
            mURSInstance.onActivityResult(getNewChannel(channel), requestCode, resultCode, data);
        }
    }

    @Override
    public void setup(URSdkEnv env) {
        // Only the environment's context is kept.
        mAppContext = env.getContext();

    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public void release() throws URSCapabilityException {

    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String[] requirePermissions() {
        // No Android permissions are requested.
        return new String[0];
    }
}

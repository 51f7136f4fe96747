/*
 * Holds an app's registration for one third-party login channel, and convert maps it onto the
 * account SDK's own config types. Each AuthChannel carries a numeric code. convert decides by the
 * enum constant itself, not by that code.
 */
package com.netease.oauth.expose;

import com.netease.urs.modules.login.auth.wx.WXAuthConfig;

/**
 * App registration of a third-party login channel, as the app gives it.
 */
public class AuthConfig {

    public enum AuthChannel {
        ALIPAY(0), QQ(1), SINAWEIBO(3), WEIXIN(13), QQ_UNIONID(29), ALIPAY_V2(103);

        public final int code;

        AuthChannel(int code) {
            this.code = code;
        }
    }

    private final AuthChannel channel;
    private final String appId;
    private final String scope;

    public AuthConfig(AuthChannel channel, String appId, String scope) {
        this.channel = channel;
        this.appId = appId;
        this.scope = scope;
    }

    /**
     * The account SDK's form of this registration.
     */
    public com.netease.urs.modules.login.auth.AuthConfig convert() {
        switch (channel) {
            case WEIXIN:
                return new WXAuthConfig(appId, scope);
            case QQ:
            // QQ_UNIONID maps to the plain QQ channel, so the two give equal configs.
            case QQ_UNIONID:
                return new com.netease.urs.modules.login.auth.AuthConfig(com.netease.urs.modules.login.auth.AuthChannel.QQ, appId, scope);
            case SINAWEIBO:
                return new com.netease.urs.modules.login.auth.AuthConfig(com.netease.urs.modules.login.auth.AuthChannel.SINAWEIBO, appId, scope);
            // Every channel not named above lands here, so ALIPAY and ALIPAY_V2 both become an
            // ALIPAY config.
            default:
                return new com.netease.urs.modules.login.auth.AuthConfig(com.netease.urs.modules.login.auth.AuthChannel.ALIPAY, appId, scope);
        }
    }
}

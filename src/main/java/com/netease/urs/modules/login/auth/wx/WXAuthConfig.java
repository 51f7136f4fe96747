package com.netease.urs.modules.login.auth.wx;

import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;

/**
 * WeChat login registration; the scope defaults to the user-info scope.
 */
public class WXAuthConfig extends AuthConfig {

    public WXAuthConfig(String appId, String scope) {
        super(AuthChannel.WEIXIN, appId, scope == null ? "snsapi_userinfo" : scope);
    }
}

/*
 * Declares the third-party login operations a login module offers, one method per provider. Each
 * delivers an OAuthToken through its URSCallback and accepts optional scope strings.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Intent;

import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;

import java.util.List;

/**
 * Third-party logins, served by the login module.
 */
public interface OauthLoginProxy {

    /**
     * One overload takes no channel and one takes an AuthChannel; onActivityResult below is split
     * the same way.
     */
    void authLogout();

    void authLogout(AuthChannel channel);

    void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginByWechatOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent data);

    void setMinCallInterval(long minCallInterval);

    /**
     * The only method here that reports failure by throwing instead of through a callback.
     */
    void setUpAuthConfigs(List<AuthConfig> configs) throws URSException;
}

/*
 * Contract for starting and ending third-party logins per channel; results reach the
 * URSAPICallback given to authorize.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Intent;

import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.expose.AuthConfig;

/**
 * Third-party login of a product.
 */
public interface IAuth {

    void authorize(Activity activity, AuthConfig.AuthChannel channel, URSAPICallback callback, String... scopes);

    void logout();

    void logout(AuthConfig.AuthChannel channel);

    /**
     * The channel-less form; the overload below says which channel the result belongs to.
     */
    @Deprecated
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResult(AuthConfig.AuthChannel channel, int requestCode, int resultCode, Intent data);
}

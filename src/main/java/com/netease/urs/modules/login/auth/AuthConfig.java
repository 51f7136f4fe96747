package com.netease.urs.modules.login.auth;

/**
 * App registration of one third-party login channel: the channel, the app id there and the scope
 * asked for.
 */
public class AuthConfig {

    private final AuthChannel channel;
    private final String appId;
    private final String scope;

    public AuthConfig(AuthChannel channel, String appId, String scope) {
        this.channel = channel;
        this.appId = appId;
        this.scope = scope;
    }

    public AuthChannel getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getScope() {
        return scope;
    }
}

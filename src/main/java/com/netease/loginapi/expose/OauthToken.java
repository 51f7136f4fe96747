/*
 * Copies the five fields of the account SDK's OAuthToken into final fields when it is built, so
 * this result keeps the values read at that moment.
 */
package com.netease.loginapi.expose;

import com.netease.urs.model.OAuthToken;

/**
 * Result of a third-party login.
 */
public class OauthToken {

    private final String token;
    private final String username;
    private final String openId;
    private final String accessToken;
    private final String unionId;

    /**
     * Each getter of the source token is called once, here; a null token throws
     * NullPointerException before any field is set.
     */
    public OauthToken(OAuthToken token) {
        this.token = token.getToken();
        this.username = token.getUsername();
        this.openId = token.getOpenId();
        this.accessToken = token.getAccessToken();
        this.unionId = token.getUnionId();
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionId() {
        return unionId;
    }
}

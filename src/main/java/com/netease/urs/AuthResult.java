/*
 * Built with chained with* setters, each returning the same object. Nothing stops both a token and
 * an error being set, and each getter gives null for a part never set.
 */
package com.netease.urs;

import com.netease.urs.err.URSException;

/**
 * Outcome of a third-party authorisation: an access token or code (with the provider's payload),
 * or an error.
 */
public class AuthResult {

    private String accessToken;
    private String oauthCode;
    private Object payload;
    private URSException error;

    public AuthResult withAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AuthResult withOauthCode(String oauthCode) {
        this.oauthCode = oauthCode;
        return this;
    }

    /**
     * Kept as a plain Object; its type is whatever the provider that set it passed in.
     */
    public AuthResult withPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public AuthResult withError(URSException error) {
        this.error = error;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOauthCode() {
        return oauthCode;
    }

    public Object getPayload() {
        return payload;
    }

    public URSException getError() {
        return error;
    }
}

package com.netease.loginapi.expose.vo;

import com.netease.loginapi.annotation.SerializedKey;

/**
 * The account a cross-app ticket was exchanged for.
 */
public class UrsUser {

    @SerializedKey("username")
    private String username;
    @SerializedKey("token")
    private String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Holds the username and token filled from the "username" and "token" keys, and returns them
 * unchanged through its two getters.
 */
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.annotation.SerializedKey;

/**
 * A token exchanged for another product's login.
 */
public class SSOToken {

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

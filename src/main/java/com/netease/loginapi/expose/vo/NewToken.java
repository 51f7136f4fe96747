/*
 * Holds the token read from the "token" key; vertify is true only when that token is neither null
 * nor empty.
 */
package com.netease.loginapi.expose.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;

/**
 * A refreshed login token.
 */
public class NewToken {

    @SerializedKey("token")
    private String token;

    public String getToken() {
        return token;
    }

    public boolean vertify() {
        return !TextUtils.isEmpty(token);
    }
}

/*
 * Holds the fields of a login response on top of CaptchaType, whose captchaType is included in
 * toString. The fields are protected so that OAuthToken and URSPhoneAccount can print them
 * directly. hasPassword is read from the flagPass key and starts as false.
 */
package com.netease.urs.model;

import com.netease.urs.SerializedName2;

/**
 * <p>
 * 登录返回结果，json转换对象。
 */
public class LoginResult extends CaptchaType{

    protected String token;
    protected String username;

    /**
     * token对象别名对应的邮箱号
     */
    protected String aliasuser;

    /**
     * 用户是否存在密码
     */
    @SerializedName2("flagPass")
    protected boolean hasPassword = false;


    public String getAliasuser() {
        return aliasuser;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    /**
     * False unless set, matching the field's initial value.
     */
    public boolean hasPassword() {
        return hasPassword;
    }

    public void setAliasuser(String aliasuser) {
        this.aliasuser = aliasuser;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", aliasuser='" + aliasuser + '\'' +
                ", hasPassword=" + hasPassword +
                ", captchaType='" + captchaType + '\'' +
                '}';
    }
}

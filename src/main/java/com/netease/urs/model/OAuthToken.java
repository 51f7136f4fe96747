/*
 * Adds openId, accessToken and unionId to the LoginResult fields. There are getters but no setters
 * for the three added fields. toString repeats every inherited field after them.
 */
package com.netease.urs.model;

/**
 * <p>
 * OAuth 登录返回，json转换对象。
 */
public class OAuthToken extends LoginResult {
    private String openId;
    private String accessToken;
    private String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public String toString() {
        return "OAuthToken{" +
                "openId='" + openId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", unionId='" + unionId + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", aliasuser='" + aliasuser + '\'' +
                ", hasPassword=" + hasPassword +
                ", captchaType='" + captchaType + '\'' +
                '}';
    }
}

/*
 * Holds the fields of a token-check response. SerializedName2 gives the JSON keys verify_time and
 * flagPass for verifyTime and hasPassword. The class has only plain getters and setters plus a
 * toString that prints every field.
 */
package com.netease.urs.model;

import com.netease.urs.SerializedName2;

/**
 * <p>
 * 用户校验Token消息的返回结果，json转换对象。
 */
public class CheckTokenResult {

    /**
     * token校验时间
     */
    @SerializedName2("verify_time")
    private long verifyTime;

    /**
     * 当前用户登录的业务系统
     */
    private String product;

    /**
     * 本次登录的时间
     */
    private long loginTime;

    private String username;

    private String aliasuser;

    /**
     * 用户是否存在 URS 密码
     */
    @SerializedName2("flagPass")
    private boolean hasPassword = true;


    public String getAliasuser() {
        return aliasuser;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getProduct() {
        return product;
    }

    public String getUsername() {
        return username;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    /**
     * Reports true unless set otherwise, because the field starts as true. LoginResult's field of
     * the same name starts as false.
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

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    /**
     * The output includes username and aliasuser, so logging it exposes account names.
     */
    @Override
    public String toString() {
        return "CheckTokenResult{" +
                "verifyTime=" + verifyTime +
                ", product='" + product + '\'' +
                ", loginTime=" + loginTime +
                ", username='" + username + '\'' +
                ", aliasuser='" + aliasuser + '\'' +
                ", hasPassword=" + hasPassword +
                '}';
    }
}

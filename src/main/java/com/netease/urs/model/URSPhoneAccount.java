/*
 * Holds a phone-account token-check response: the LoginResult fields plus verifyTime, read from
 * verify_time, and product. toString prints the inherited fields first, then the two added ones.
 */
package com.netease.urs.model;

import com.netease.urs.SerializedName2;

/**
 * <p>
 * 用户校验 Token 消息的返回结果，json 转换对象。
 */
public class URSPhoneAccount extends LoginResult {

    /**
     * token校验时间
     */
    @SerializedName2("verify_time")
    private long verifyTime;

    /**
     * 当前用户登录的业务系统
     */
    private String product;

    public String getProduct() {
        return product;
    }

    /**
     * Zero unless a value was set, since the field is a primitive long.
     */
    public long getVerifyTime() {
        return verifyTime;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    @Override
    public String toString() {
        return "URSPhoneAccount{" +
                "token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", aliasuser='" + aliasuser + '\'' +
                ", hasPassword=" + hasPassword +
                ", captchaType='" + captchaType + '\'' +
                ", verifyTime=" + verifyTime +
                ", product='" + product + '\'' +
                '}';
    }
}

/*
 * Holds the two flags of a phone-number account check. hasPassword is read from the passSet key,
 * and both flags start as false.
 */
package com.netease.urs.model;

import com.netease.urs.SerializedName2;

/** URS 手机号检测账号是否存在的结果。  */
public class PhoneAccountCheckResult {

    /**
     * 手机号是否存在有效的 URS 账号。
     */
    private boolean exist;
    /**
     * 是否设置密码
     */
    @SerializedName2("passSet")
    private boolean hasPassword;


    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public String toString() {
        return "PhoneAccountCheckResult{" +
                "exist=" + exist +
                ", hasPassword=" + hasPassword +
                '}';
    }
}

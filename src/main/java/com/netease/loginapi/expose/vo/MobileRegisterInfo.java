package com.netease.loginapi.expose.vo;

/**
 * A mobile registration: the mobile, the SMS code (empty for an upstream SMS) and the password.
 */
public class MobileRegisterInfo {

    private final String mobile;
    private final String smsCode;
    private final String password;

    public MobileRegisterInfo(String mobile, String smsCode, String password) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getPassword() {
        return password;
    }
}

package com.netease.loginapi.library.vo;

/**
 * Result of an SMS code request: the upstream SMS text and number for sending the code oneself,
 * and the captcha type the server asked for.
 */
public class RAquireSmsCode {

    private final String upMessage;
    private final String upCode;
    private final String captchaType;

    public RAquireSmsCode(String upMessage, String upCode, String captchaType) {
        this.upMessage = upMessage;
        this.upCode = upCode;
        this.captchaType = captchaType;
    }

    public String getUpMessage() {
        return upMessage;
    }

    public String getUpCode() {
        return upCode;
    }

    public String getCaptchaType() {
        return captchaType;
    }
}

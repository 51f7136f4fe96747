package com.netease.urs.model;

/**
 * The kind of captcha the server asked for with a result, if any.
 */
public class CaptchaType {

    protected String captchaType;

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }
}

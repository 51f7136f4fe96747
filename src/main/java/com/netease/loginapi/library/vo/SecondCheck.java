package com.netease.loginapi.library.vo;

/**
 * What a login that needs a second check gives back: the mobile to check, how ("0" send an upstream
 * SMS, "1" type a received code), the check ticket and the upstream SMS text and number.
 */
public class SecondCheck {

    private final String mobile;
    private final String verifyType;
    private final String ticket;
    private final String upMessage;
    private final String upNumber;

    public SecondCheck(String mobile, String verifyType, String ticket, String upMessage, String upNumber) {
        this.mobile = mobile;
        this.verifyType = verifyType;
        this.ticket = ticket;
        this.upMessage = upMessage;
        this.upNumber = upNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUpMessage() {
        return upMessage;
    }

    public String getUpNumber() {
        return upNumber;
    }
}

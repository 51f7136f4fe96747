package com.netease.urs.model;

/**
 * Result of an SMS code request: the upstream SMS text and number for sending the code oneself.
 */
public class ReceiveSMSResult extends CaptchaType {

    private String upMessage;
    private String upCode;

    public String getUpMessage() {
        return upMessage;
    }

    public String getUpCode() {
        return upCode;
    }
}

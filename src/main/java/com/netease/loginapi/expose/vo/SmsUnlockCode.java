package com.netease.loginapi.expose.vo;

/**
 * What the user texts to unlock SMS codes: the code, the number to send it to, and the server's
 * message and button text.
 */
public class SmsUnlockCode {

    private final String unlockCode;
    private final String number;
    private final String cnMsg;
    private final String btn;

    public SmsUnlockCode(String unlockCode, String number, String cnMsg, String btn) {
        this.unlockCode = unlockCode;
        this.number = number;
        this.cnMsg = cnMsg;
        this.btn = btn;
    }

    public String getUnlockCode() {
        return unlockCode;
    }

    public String getNumber() {
        return number;
    }

    public String getCnMsg() {
        return cnMsg;
    }

    public String getBtn() {
        return btn;
    }
}

package com.netease.urs.model;

/**
 * A mail login; when a second check is needed it carries the mobile, the check ticket and the
 * upstream SMS text and number.
 */
public class MailAccount extends LoginResult {

    private String mobile;
    private String ticket;
    private String upMsg;
    private String upNum;

    public String getMobile() {
        return mobile;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUpMsg() {
        return upMsg;
    }

    public String getUpNum() {
        return upNum;
    }
}

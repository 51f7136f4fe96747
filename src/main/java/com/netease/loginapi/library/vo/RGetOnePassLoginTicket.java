/*
 * Mutable one-pass login ticket: the setters fill the ticket and mobile, and the
 * OnePassLoginTicket getters return them unchanged.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.OnePassLoginTicket;

public class RGetOnePassLoginTicket implements OnePassLoginTicket {

    private String ticket;
    private String mobile;

    @Override
    public String getTicket() {
        return ticket;
    }

    /**
     * No checks are made; null or empty values are stored as given.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

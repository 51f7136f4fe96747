package com.netease.loginapi.expose.vo;

/**
 * A web login ticket and the page that logs the browser in with it.
 */
public class WebTicket {

    private final String ticket;
    private final String authorizedUrl;

    public WebTicket(String ticket, String authorizedUrl) {
        this.ticket = ticket;
        this.authorizedUrl = authorizedUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public String getAuthorizedUrl() {
        return authorizedUrl;
    }
}

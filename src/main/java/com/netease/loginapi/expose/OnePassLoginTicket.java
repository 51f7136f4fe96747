package com.netease.loginapi.expose;

/**
 * Ticket of a one-click login, with the masked mobile it belongs to.
 */
public interface OnePassLoginTicket {
    String getTicket();

    String getMobile();
}

package com.netease.loginapi.expose.vo;

/**
 * Server-side details of an error: the message to show, a button text and the page it opens.
 */
public class URSErrorInfo {

    private final String cnMsg;
    private final String btn;
    private final String url;

    public URSErrorInfo(String cnMsg, String btn, String url) {
        this.cnMsg = cnMsg;
        this.btn = btn;
        this.url = url;
    }

    public String getCnMsg() {
        return cnMsg;
    }

    public String getBtn() {
        return btn;
    }

    public String getUrl() {
        return url;
    }
}

package com.netease.loginapi.expose.vo;

/**
 * The page of the account security center.
 */
public class MobileSecureCenter {

    private final String url;

    public MobileSecureCenter(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

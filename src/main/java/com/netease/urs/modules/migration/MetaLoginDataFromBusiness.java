package com.netease.urs.modules.migration;

/**
 * A login the app kept itself before using this SDK, to be taken over.
 */
public class MetaLoginDataFromBusiness {

    private final String token;
    private final String username;

    public MetaLoginDataFromBusiness(String token, String username) {
        this.token = token;
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}

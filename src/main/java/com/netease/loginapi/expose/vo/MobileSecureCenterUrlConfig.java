/*
 * Immutable pair of a token and a module name, fixed in the constructor and read back unchanged;
 * neither value is checked.
 */
package com.netease.loginapi.expose.vo;

/**
 * Which security-center page to open, for which login.
 */
public class MobileSecureCenterUrlConfig {

    private final String token;
    private final String module;

    public MobileSecureCenterUrlConfig(String token, String module) {
        this.token = token;
        this.module = module;
    }

    public String getToken() {
        return token;
    }

    public String getModule() {
        return module;
    }
}

package com.netease.loginapi;

/**
 * Paths of the account server's APIs.
 */
public interface URSUrl {
    String SDK_INIT = "/uns/sdk/app/v1/ini";
}

package com.netease.urs.modules.login.auth;

/**
 * Third-party login channels.
 */
public enum AuthChannel {
    UNKNOWN, QQ, WEIXIN, SINAWEIBO, ALIPAY
}

package com.netease.urs.android.sfl;

/**
 * The business id one-click logins are made for.
 */
public class OnePassSdkConfig {

    private final String bizId;

    public OnePassSdkConfig(String bizId) {
        this.bizId = bizId;
    }

    public String getBizId() {
        return bizId;
    }
}

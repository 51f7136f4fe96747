// Stand-in for Huawei HMS account (com.huawei.hms.support.account, not served): a signed-in Huawei account.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String accessToken;
    private final String openId;

    public AuthAccount(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}

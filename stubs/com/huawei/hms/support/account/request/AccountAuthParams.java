// Stand-in for Huawei HMS account (com.huawei.hms.support.account.request, not served): which account
// data a sign-in asks for.
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();
}

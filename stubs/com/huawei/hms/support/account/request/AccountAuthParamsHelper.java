// Stand-in for Huawei HMS account (com.huawei.hms.support.account, not served): builds the sign-in parameters.
package com.huawei.hms.support.account.request;

/**
 * Records which sign-in data is requested but ignores it and the given params: createParams gives
 * empty params, unlike HMS, which carries the requests into them.
 */
public class AccountAuthParamsHelper {
    private boolean idToken;
    private boolean accessToken;
    private boolean email;

    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    public AccountAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        accessToken = true;
        return this;
    }

    public AccountAuthParamsHelper setEmail() {
        email = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}

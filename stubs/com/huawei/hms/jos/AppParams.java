// Stand-in for Huawei HMS game/app services (com.huawei.hms.jos, not served): the parameters of init.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    private final AccountAuthParams mAccountAuthParams;

    public AppParams(AccountAuthParams accountAuthParams) {
        mAccountAuthParams = accountAuthParams;
    }

    public AccountAuthParams getAccountAuthParams() {
        return mAccountAuthParams;
    }
}

// Stand-in for Huawei HMS account (com.huawei.hms.support.account, not served): the sign-in service. Without HMS Core nobody is
// signed in: a silent sign-in fails with "sign in required", and sign-out has nothing to end.
package com.huawei.hms.support.account.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    /** The status of a silent sign-in when no account is signed in. */
    public static final int SIGN_IN_REQUIRED = 2002;

    private final Context context;

    public AccountAuthService(Context context, AccountAuthParams params) {
        this.context = context;
    }

    public Task<AuthAccount> silentSignIn() {
        return Task.forException(new ApiException(new Status(SIGN_IN_REQUIRED, "sign in required")));
    }

    /** The HMS sign-in page; no app on this device answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn").setPackage("com.huawei.hwid");
    }

    public Task<Void> signOut() {
        return Task.forResult(null);
    }
}

// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Login needs the IM server, so it always fails with "not connected"; logout does nothing.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return AbortableFuture.notConnected();
    }

    public void logout() {
    }
}

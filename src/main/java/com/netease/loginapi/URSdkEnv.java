package com.netease.loginapi;

import android.content.Context;

/**
 * What a capability gets when it is set up.
 */
public class URSdkEnv {

    private final Context context;

    public URSdkEnv(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

package com.youdao.ydim.uikit.api;

import android.content.Context;

import com.youdao.ydim.uikit.api.model.CustomPushContentProvider;
import com.youdao.ydim.uikit.api.model.OnlineStateContentProvider;
import com.youdao.ydim.uikit.api.model.team.TeamProvider;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;

/**
 * Entry of the IM UI kit: set up once with init, then asked for the context, the account and the
 * team cache.
 */
public final class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static TeamProvider getTeamProvider() {
        return NimUIKitImpl.getTeamProvider();
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }
}

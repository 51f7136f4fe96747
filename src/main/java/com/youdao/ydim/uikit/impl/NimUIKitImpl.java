/*
 * Process-wide static holder for the UI kit: application context, current account, options and
 * content providers. getContext returns null until init runs, and getAccount returns null until
 * setAccount is called. All fields are plain statics with no synchronization.
 */
package com.youdao.ydim.uikit.impl;

import android.content.Context;

import com.youdao.ydchatroom.manager.NIMAccountPreferences;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydim.uikit.api.model.CustomPushContentProvider;
import com.youdao.ydim.uikit.api.model.OnlineStateContentProvider;
import com.youdao.ydim.uikit.api.model.team.TeamProvider;

/**
 * The state behind NimUIKit.
 */
public final class NimUIKitImpl {

    private static Context context;
    private static String account;
    /**
     * Defaults exist before init, so getOptions does not return null even if init has not run.
     */
    private static UIKitOptions options = new UIKitOptions();
    /**
     * Created once with the class and never replaced, so every caller shares the same provider.
     */
    private static final TeamProvider teamProvider = new TeamProvider();
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;

    /**
     * Only the application context is kept, so an activity passed in is not held. context must be
     * non-null. A null options falls back to defaults. NIMAccountPreferences receives the context
     * exactly as it was passed in.
     */
    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.context = context.getApplicationContext();
        NimUIKitImpl.options = options == null ? new UIKitOptions() : options;
        NIMAccountPreferences.init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }
}

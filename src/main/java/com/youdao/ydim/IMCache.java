package com.youdao.ydim;

import android.content.Context;

import com.youdao.ydim.uikit.api.NimUIKit;

import java.util.Map;

/**
 * What the IM screens share while the app runs: the logged-in account and the remote extension
 * that team messages carry.
 */
public class IMCache {

    private static String account;
    private static Map<String, Object> extension;

    /** The application context that the UI kit was set up with. */
    public static Context getContext() {
        return NimUIKit.getContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        IMCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static Map<String, Object> getExtension() {
        return extension;
    }
}

/*
 * Process-wide singleton: init stores the application context and the app id, and later callers
 * read them through getInstance().getContext() and mAppId.
 */
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry of the carrier one-click authentication: holds the app id and the application context.
 */
public final class CtAuth {

    public static String mAppId = "";

    private static final CtAuth INSTANCE = new CtAuth();
    private Context context;

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        // The application context is kept rather than the one passed in. A null context leaves
        // getContext returning null, and a null appId becomes "".
        this.context = context == null ? null : context.getApplicationContext();
        mAppId = appId == null ? "" : appId;
    }

    public Context getContext() {
        return context;
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}

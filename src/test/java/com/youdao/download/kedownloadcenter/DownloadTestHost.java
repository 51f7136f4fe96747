package com.youdao.download.kedownloadcenter;

import android.app.Application;

import android.app.Activity;
import android.os.Environment;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.commoninterface.BaseUrlInterface;
import com.youdao.commoninterface.BaseUrlManager;
import com.youdao.router.JumpRouter;
import com.youdao.router.JumpRouterManager;
import com.youdao.tools.AdaptScreenUtils;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What the app shell hands the download library when it starts: the context, the log sink, the
 * server addresses (here a local server), the (signed-out) account and the router; the router
 * records where it was asked to go.
 */
final class DownloadTestHost {
    final List<String> routes = new ArrayList<>();

    DownloadTestHost(Application app, final String baseUrl) {
        // External storage is there, as on a phone (the downloader keeps its files and logs on it).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Env.init(app, "square");
        AdaptScreenUtils.setApplication(app);
        YDCommonLogManager.setYDLogInterface((LogInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LogInterface.class}, (p, m, a) -> null));
        BaseUrlManager.Companion.setBaseUrlInterface((BaseUrlInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BaseUrlInterface.class},
                (p, m, a) -> m.getName().endsWith("BaseUrl") ? baseUrl : null));
        YDAccountInfoManager.setYdAccountInfo(new SignedOut());
        JumpRouterManager.Companion.setJumpRouter((JumpRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{JumpRouter.class}, (p, m, a) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        return m.getName().equals("hashCode") ? 0 : null;
                    }
                    routes.add(m.getName() + (a == null ? "" : Arrays.toString(Arrays.copyOfRange(a, 1, a.length))));
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                }));
    }

    /** The account as the sign-in service reports it when nobody is signed in. */
    private static final class SignedOut extends YDBaseAccountInfo {
        @Override public boolean isLogin() { return false; }
        @Override public String getUserId() { return ""; }
        @Override public String getOriginalUserId() { return ""; }
        @Override public String getNickName() { return ""; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return ""; }
        @Override public String getLoginCookie() { return ""; }
        @Override public String getSessionCookie() { return ""; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return Collections.emptyMap(); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    }
}

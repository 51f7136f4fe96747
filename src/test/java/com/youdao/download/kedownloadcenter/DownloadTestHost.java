package com.youdao.download.kedownloadcenter;

import android.app.Application;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.commoninterface.BaseUrlInterface;
import com.youdao.commoninterface.BaseUrlManager;
import com.youdao.router.JumpRouter;
import com.youdao.router.JumpRouterManager;
import com.youdao.tools.AdaptScreenUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the app shell hands the download library when it starts: the context, the log sink, the
 * server addresses (here a local server) and the router; the router records where it was asked
 * to go.
 */
final class DownloadTestHost {
    final List<String> routes = new ArrayList<>();

    DownloadTestHost(Application app, final String baseUrl) {
        Env.init(app, "square");
        AdaptScreenUtils.setApplication(app);
        YDCommonLogManager.setYDLogInterface((LogInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LogInterface.class}, (p, m, a) -> null));
        BaseUrlManager.Companion.setBaseUrlInterface((BaseUrlInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BaseUrlInterface.class},
                (p, m, a) -> m.getName().endsWith("BaseUrl") ? baseUrl : null));
        JumpRouterManager.Companion.setJumpRouter((JumpRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{JumpRouter.class}, (p, m, a) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        return m.getName().equals("hashCode") ? 0 : null;
                    }
                    routes.add(m.getName() + (a == null ? "" : Arrays.toString(Arrays.copyOfRange(a, 1, a.length))));
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                }));
    }
}

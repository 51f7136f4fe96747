package com.youdao.course.emphasis;

import android.app.Application;

import com.youdao.commoninterface.BaseUrlInterface;
import com.youdao.commoninterface.BaseUrlManager;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.lang.reflect.Proxy;

/**
 * The live room's test host, with the live base URL (which the key-point URLs are made from when
 * first used) on the live server of the tests, whatever an earlier test set it to.
 */
final class EmphasisTestServer {
    private EmphasisTestServer() {
    }

    static void init(Application app) throws Exception {
        LiveRoomTestHost.init(app);
        String live = ChatroomHttpConsts.BASE_LIVE_URL;
        BaseUrlInterface earlier = BaseUrlManager.getBaseUrlInterface();
        BaseUrlManager.Companion.setBaseUrlInterface((BaseUrlInterface) Proxy.newProxyInstance(
                EmphasisTestServer.class.getClassLoader(), new Class<?>[]{BaseUrlInterface.class},
                (proxy, method, args) -> "getLiveBaseUrl".equals(method.getName())
                        ? live : method.invoke(earlier, args)));
    }
}

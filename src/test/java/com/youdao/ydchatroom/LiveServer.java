package com.youdao.ydchatroom;

import com.youdao.commoninterface.BaseUrlInterface;
import com.youdao.commoninterface.BaseUrlManager;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live server of the tests: a local MockWebServer that the app's base URLs (BaseUrlManager,
 * read once by the URL constants) point at. One server serves every test of the run, on the port
 * the constants took; each test gives its own answers and sees its own requests.
 */
public final class LiveServer {
    private static MockWebServer server;
    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static volatile Function<RecordedRequest, MockResponse> answers = request -> new MockResponse().setResponseCode(404);

    private LiveServer() {
    }

    /** Answers each request with what answers gives for it; forgets earlier requests. */
    public static synchronized void answer(Function<RecordedRequest, MockResponse> handler) throws Exception {
        if (server == null) {
            BaseUrlInterface earlier;
            try {
                earlier = BaseUrlManager.getBaseUrlInterface();
            } catch (RuntimeException notSet) {
                earlier = null;
            }
            int port;
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            String url = "http://127.0.0.1:" + port + "/";
            BaseUrlManager.Companion.setBaseUrlInterface((BaseUrlInterface) Proxy.newProxyInstance(
                    LiveServer.class.getClassLoader(), new Class<?>[]{BaseUrlInterface.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getLiveBaseUrl":
                                return url + "live/";
                            case "getBaseUrl":
                                return url + "ke/";
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return null;
                        }
                    }));
            URI live = URI.create(ChatroomHttpConsts.BASE_LIVE_URL);
            if (!ChatroomHttpConsts.BASE_LIVE_URL.startsWith(url) && earlier != null) {
                // the chat room's URLs were taken before, from the base URLs an earlier test set
                BaseUrlManager.Companion.setBaseUrlInterface(earlier);
            }
            // the live add-on URLs are taken now too, so that they point at the same server
            com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts.INSTANCE.getFETCH_COUPON();
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    REQUESTS.add(request);
                    return answers.apply(request);
                }
            });
            server.start(InetAddress.getByName(live.getHost()), live.getPort());
        }
        REQUESTS.clear();
        answers = handler;
    }

    /** The paths asked for since the last answer(...), in order. */
    public static List<String> paths() {
        List<String> paths = new java.util.ArrayList<>();
        for (RecordedRequest request : REQUESTS) {
            paths.add(request.getPath());
        }
        return paths;
    }

    /** The app's common request info (product, version, device) as the app's start sets it up. */
    public static void initEnv(android.app.Application app) {
        org.robolectric.Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        com.youdao.commoninfo.Env.init(app, "square", "square", "test", "test", "android");
        com.youdao.commoninfo.info.YDAccountInfoManager.setYdAccountInfo(new SignedOut());
    }

    /** The account of a user who has not signed in. */
    private static class SignedOut extends com.youdao.commoninfo.info.base.YDBaseAccountInfo {
        @Override
        public boolean isLogin() {
            return false;
        }

        @Override
        public String getUserId() {
            return "";
        }

        @Override
        public String getOriginalUserId() {
            return "";
        }

        @Override
        public String getNickName() {
            return null;
        }

        @Override
        public String getUserImageUrl() {
            return null;
        }

        @Override
        public String getCookieString() {
            return "";
        }

        @Override
        public String getLoginCookie() {
            return "";
        }

        @Override
        public String getSessionCookie() {
            return "";
        }

        @Override
        public String getPersistCookie() {
            return "";
        }

        @Override
        public java.util.Map<String, String> getCookieHeader() {
            return new java.util.HashMap<>();
        }

        @Override
        public void loginForResult(android.app.Activity activity, int requestCode) {
        }
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}

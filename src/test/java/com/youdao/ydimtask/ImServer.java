package com.youdao.ydimtask;

import android.app.Application;
import android.os.Looper;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.tools.AdaptScreenUtils;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydim.config.IMHttpConsts;
import com.youdao.ydimtask.common.HttpConsts;

import android.os.Handler;

import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydimtask.common.NetApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The IM servers of the tests: one local MockWebServer that the IM login base URL (im_login_key) and
 * the task server base URL (im_task_dev_key) point at, as the dev settings set them. The URL
 * constants read them once, so one server serves the whole run; each test gives its own answers.
 */
@SuppressWarnings("unchecked")
public final class ImServer {
    private static MockWebServer server;
    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static volatile Function<RecordedRequest, MockResponse> answers = r -> new MockResponse().setResponseCode(404);

    private ImServer() {
    }

    public static synchronized void answer(Application app, Function<RecordedRequest, MockResponse> handler) throws Exception {
        AdaptScreenUtils.setApplication(app);
        LiveServer.initEnv(app);
        // the log sink that the app shell hands the libraries: events go nowhere here
        YDCommonLogManager.setYDLogInterface((LogInterface) Proxy.newProxyInstance(ImServer.class.getClassLoader(),
                new Class<?>[]{LogInterface.class}, (p, m, a) -> null));
        if (server == null) {
            int port;
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            PreferenceUtil.putString(HttpConsts.IM_TASK_DEV_KEY, "http://127.0.0.1:" + port + "/task/");
            PreferenceUtil.putString(IMHttpConsts.IM_LOGIN_KEY, "http://127.0.0.1:" + port + "/im");
            // the constants take the URLs now
            HttpConsts.INSTANCE.getBASE_URL();
            String unused = IMHttpConsts.IM_TOKEN;
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    REQUESTS.add(request);
                    return answers.apply(request);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), port);
        }
        REQUESTS.clear();
        answers = handler;
        deliverOnMainThread(RetrofitManager.getInstance(), "mRetrofit");
        deliverOnMainThread(new NetApi(), "retrofit");
    }

    /**
     * On a device Retrofit hands answers to the main thread (its Android platform); on the test JVM
     * it would call back on the network threads. This gives the app's Retrofit instances the
     * device's main-thread delivery.
     */
    private static void deliverOnMainThread(Object owner, String fieldName) throws Exception {
        Field holder = owner.getClass().getDeclaredField(fieldName);
        holder.setAccessible(true);
        Retrofit retrofit = (Retrofit) holder.get(java.lang.reflect.Modifier.isStatic(holder.getModifiers()) ? null : owner);
        Executor main = command -> new Handler(Looper.getMainLooper()).post(command);
        Class<?> defaultFactory = Class.forName("retrofit2.DefaultCallAdapterFactory");
        Constructor<?> constructor = defaultFactory.getDeclaredConstructor(Executor.class);
        constructor.setAccessible(true);
        Field factories = Retrofit.class.getDeclaredField("callAdapterFactories");
        factories.setAccessible(true);
        List<CallAdapter.Factory> list = new ArrayList<>((List<CallAdapter.Factory>) factories.get(retrofit));
        for (int i = 0; i < list.size(); i++) {
            if (defaultFactory.isInstance(list.get(i))) {
                list.set(i, (CallAdapter.Factory) constructor.newInstance(main));
            }
        }
        factories.set(retrofit, Collections.unmodifiableList(list));
        Field cache = Retrofit.class.getDeclaredField("serviceMethodCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(retrofit)).clear();
    }

    /** A task-server answer: {"code":0,"data":data} (data a JSON text). */
    public static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    /** The address of a path on the server (for files the app downloads). */
    public static String url(String path) {
        return server.url(path).toString();
    }

    public static List<RecordedRequest> requests() {
        return REQUESTS;
    }

    /** Runs the main looper until done holds (answers arrive on the network threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
}

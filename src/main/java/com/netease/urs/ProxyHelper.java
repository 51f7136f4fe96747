/*
 * Looks up the services an account SDK instance publishes through its IServiceKeeperMaster, each
 * by a BasicSDKInstanceService id. The getters that go through require throw URSException 669016
 * when the service is absent, while getDecryptor returns null instead. runOnProxy and run report
 * errors to the callback rather than throwing, and run moves work onto a shared pool only after
 * checking that the instance is running.
 */
package com.netease.urs;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.func.NFunc2;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.ext.http.RequestDispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the services of an account SDK instance.
 */
public final class ProxyHelper {

    /**
     * One cached pool for the whole process, shared by every instance. Idle threads are reused,
     * and a new thread is made whenever none is free.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ProxyHelper() {
    }

    public static boolean isNotRunning(IServiceKeeperMaster master) {
        if (master == null) {
            return true;
        }
        // A master without the instance service counts as not running, the same as a stopped
        // instance.
        URSInstance instance = master.obtainProxyOrNull(BasicSDKInstanceService.SUID);
        return instance == null || !instance.isRunning();
    }

    /**
     * Calls the login proxy; error 669016 when the instance has no login module.
     */
    public static <T> void runOnProxy(IServiceKeeperMaster master, URSCallback<T> callback, NFunc2<LoginProxy, URSCallback<T>> call) {
        // master must not be null here, unlike in the other lookups. The call runs on the caller's
        // thread.
        LoginProxy proxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (proxy == null) {
            if (callback != null) {
                callback.onError(URSException.create(669016, "LoginModule is null"));
            }
            return;
        }
        // The callback is passed to call unchanged, so the login method reports its own result
        // through it.
        call.call(proxy, callback);
    }

    /**
     * Runs the work on a background thread of a running instance; error 669010 otherwise.
     */
    public static void run(IServiceKeeperMaster master, final ResultCallback2<?> callback, final NFunc0 work) {
        // callback is used only for this error; work gets no callback and must report its own
        // outcome.
        if (isNotRunning(master)) {
            if (callback != null) {
                callback.onError(URSException.create(669010, "SDKInstance is not running"));
            }
            return;
        }
        // The work runs later on a pool thread, so run returns before it starts.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                work.call();
            }
        });
    }

    private static <T> T require(IServiceKeeperMaster master,
                                 com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId<?> id,
                                 String name) throws URSException {
        // T comes from the caller's return type and is not checked here, so each getter below must
        // pair an id with the matching type.
        T proxy = master == null ? null : master.<T>obtainProxyOrNull(id);
        if (proxy == null) {
            throw URSException.create(669016, name + " is null");
        }
        return proxy;
    }

    public static AppIdManager getAppIdManager(IServiceKeeperMaster master) throws URSException {
        return require(master, BasicSDKInstanceService.APP_ID_PROXY, "AppIdManager");
    }

    public static DeviceIdManager getDeviceIdManager(IServiceKeeperMaster master) throws URSException {
        return require(master, BasicSDKInstanceService.DEVICE_ID_PROXY, "DeviceIdManager");
    }

    public static URSConfigModule getDeviceInfoService(IServiceKeeperMaster master) throws URSException {
        // getDeviceInfoService and get read the same CONFIG_PROXY service and differ only in the
        // name used in the error text.
        return require(master, BasicSDKInstanceService.CONFIG_PROXY, "DeviceInfoService");
    }

    public static URSConfigModule get(IServiceKeeperMaster master) throws URSException {
        return require(master, BasicSDKInstanceService.CONFIG_PROXY, "ConfigModule");
    }

    public static ResponseDecryptor getResponseDecryptor(IServiceKeeperMaster master) throws URSException {
        return require(master, BasicSDKInstanceService.CRYPTO_PROXY, "Crypto");
    }

    /**
     * The crypto of the instance, null when it could not be set up.
     */
    public static ResponseDecryptor getDecryptor(IServiceKeeperMaster master) {
        // The non-throwing form of getResponseDecryptor: the same service, but null instead of
        // error 669016.
        return master == null ? null : master.<ResponseDecryptor>obtainProxyOrNull(BasicSDKInstanceService.CRYPTO_PROXY);
    }

    public static RequestDispatcher getRequestDispatcher(IServiceKeeperMaster master) throws URSException {
        return require(master, BasicSDKInstanceService.DISPATCHER_PROXY, "RequestDispatcher");
    }
}

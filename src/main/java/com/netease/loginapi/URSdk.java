package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;
import com.netease.urs.URSInstance;
import com.netease.urs.model.URSConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry of the account SDK. createAPI sets a product up: its config, the SDK base (SDKManager)
 * and its account SDK instance; customize(product, callback).build() gives its APIs.
 */
public final class URSdk {

    /**
     * Account SDK instance of each product.
     */
    public static final Map<String, URSInstance> instanceMap = new ConcurrentHashMap<>();

    private static final Map<String, NEConfig> CONFIGS = new ConcurrentHashMap<>();
    private static final Map<Integer, URSErrorHandler> GLOBAL_ERROR_HANDLERS = new ConcurrentHashMap<>();
    private static Context sContext;

    private URSdk() {
    }

    /**
     * Sets the product up. When the SDK base cannot be initialised (e.g. its native library or key
     * files are missing) the failure is logged and the product's account instance still starts.
     *
     * @param keepOld keep the account state of an earlier run
     */
    public static synchronized void createAPI(Context context, boolean keepOld, NEConfig config) {
        if (context == null || config == null || TextUtils.isEmpty(config.getProduct())) {
            throw new IllegalArgumentException("URSdk.createAPI needs a context and a config with a product");
        }
        sContext = context.getApplicationContext();
        String product = config.getProduct();
        CONFIGS.put(product, config);
        try {
            SDKManager.obtain(product).initSdk(sContext, keepOld, config);
        } catch (Exception e) {
            Trace.p(URSdk.class, "[%s] SDK init failed: %s", product, e);
            SdkErrorTraceLogger.log(product, URSdk.class, -15, String.valueOf(e.getMessage()));
        }
        URSInstance old = instanceMap.remove(product);
        if (old != null) {
            old.shutdown();
        }
        URSConfig ursConfig = new URSConfig();
        ursConfig.setProductId(product);
        ursConfig.setAccessId(config.getAccessId());
        ursConfig.setAppSign(config.getAppSign());
        ursConfig.setPublicKeyPath(config.getUrsServerPublicDatPath());
        ursConfig.setPrivateKeyPath(config.getUrsClientPrivateDatPath());
        ursConfig.setHttpDnsToggle(config.isHttpDnsEnable());
        ursConfig.setIPV6(NEConfig.isUseIpv6());
        ursConfig.setHost(NEConfig.getCurrentHost());
        URSInstance instance = new URSInstance(sContext, ursConfig);
        instance.launch();
        instanceMap.put(product, instance);
    }

    public static Context getContext() {
        return sContext;
    }

    public static NEConfig getConfig(String product) {
        return product == null ? null : CONFIGS.get(product);
    }

    public static URSInstance getURSInstance(String product) {
        return product == null ? null : instanceMap.get(product);
    }

    public static URSAPIBuilder customize(String product, URSAPICallback callback) {
        return new URSAPIBuilder(sContext, callback, product);
    }

    public static void setup(String product, URSdkCapability capability) {
        SDKManager.obtain(product).setup(capability);
    }

    public static Object getCapability(String product, String name) {
        return SDKManager.obtain(product).getCapability(name);
    }

    public static URSErrorHandler getGlobalErrorHandler(int type) {
        return GLOBAL_ERROR_HANDLERS.get(type);
    }
}

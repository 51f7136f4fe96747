/*
 * Constants only, with no instances: each field names a service registered under an instance's
 * service keeper, and some fields are second names for the same id.
 */
package com.netease.urs;

import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.ext.http.RequestDispatcher;

/**
 * Ids of the services an account SDK instance registers.
 */
public final class BasicSDKInstanceService {

    public static final ProxyServiceUniqueId<URSInstance> SUID = new ProxyServiceUniqueId<>("SUID_BASIC_SDK_INSTANCE");
    /**
     * The login module, serving LoginProxy, OauthLoginProxy, PreLoginProxy, LoginSession and
     * SessionStore.
     */
    public static final ProxyServiceUniqueId<Object> LOGIN_PROXY = new ProxyServiceUniqueId<>("SUID_LOGIN");
    /**
     * The same object as LOGIN_PROXY, under a second name.
     */
    public static final ProxyServiceUniqueId<Object> LOGIN_SERVICE = LOGIN_PROXY;
    /**
     * Uses the same string as LOGIN_PROXY but is a separate object, typed to SessionStore.
     */
    public static final ProxyServiceUniqueId<SessionStore> SESSION_PROXY = new ProxyServiceUniqueId<>("SUID_LOGIN");
    public static final ProxyServiceUniqueId<LogSink> SDK_LOG_SERVICE = new ProxyServiceUniqueId<>("SUID_SDK_LOG");
    /**
     * The same object as SDK_LOG_SERVICE, which is the id ApiTracker uses to look up the log sink.
     */
    public static final ProxyServiceUniqueId<LogSink> LOG_SINK_PROXY = SDK_LOG_SERVICE;
    public static final ProxyServiceUniqueId<AppIdManager> APP_ID_PROXY = new ProxyServiceUniqueId<>("SUID_APP_ID");
    /**
     * Observable service told when the app id changes (null when it is cleared).
     */
    public static final String APP_ID_SERVICE = "SUID_IPC_OBSERVABLE_APP_ID";
    public static final ProxyServiceUniqueId<DeviceIdManager> DEVICE_ID_PROXY = new ProxyServiceUniqueId<>("SUID_DEVICE_ID");
    public static final ProxyServiceUniqueId<URSConfigModule> CONFIG_PROXY = new ProxyServiceUniqueId<>("SUID_CONFIG");
    public static final ProxyServiceUniqueId<ResponseDecryptor> CRYPTO_PROXY = new ProxyServiceUniqueId<>("SUID_CRYPTO");
    public static final ProxyServiceUniqueId<RequestDispatcher> DISPATCHER_PROXY = new ProxyServiceUniqueId<>("SUID_REQUEST_DISPATCHER");

    private BasicSDKInstanceService() {
    }
}

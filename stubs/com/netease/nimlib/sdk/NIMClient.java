// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// It never connects to a server: the client stays UNLOGIN, requests that need the server fail with
// ResponseCode.RES_ENONET, and each service is one local object (observers registered there can be
// sent events through the service's deliver* methods).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> sServices = new HashMap<>();
    private static StatusCode sStatus = StatusCode.UNLOGIN;
    private static boolean sNotification = true;

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    /** Whether new messages raise system notifications (none arrive here). */
    public static void toggleNotification(boolean on) {
        sNotification = on;
    }

    public static StatusCode getStatus() {
        return sStatus;
    }

    /** One instance per service class, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = sServices.get(clazz);
        if (service == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            sServices.put(clazz, service);
        }
        return (T) service;
    }
}

// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): its readiness check, named as the SDK's obfuscated class
// is named in the app's code. The SDK is ready once an app is registered.
package com.sina.weibo.sdk;

public class a_2 {
    private static volatile boolean sRegistered;

    public static void setRegistered(boolean registered) {
        sRegistered = registered;
    }

    /** Throws until the SDK is registered. */
    public static void b() {
        if (!sRegistered) {
            throw new IllegalStateException("Weibo SDK is not registered");
        }
    }
}

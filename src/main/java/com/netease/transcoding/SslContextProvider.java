/*
 * Lazily builds and caches one TLS SSLContext using default key managers, trust managers and
 * randomness; if creation fails it stays null, so the next call tries again.
 */
package com.netease.transcoding;

import javax.net.ssl.SSLContext;

public final class SslContextProvider {
    private static SSLContext sslContext;

    public static SSLContext getSslContext() {
        if (null == sslContext) {
            sslContext = createSslContext();
        }
        return sslContext;
    }

    private static SSLContext createSslContext() {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            context = null;
        }
        return context;
    }
}

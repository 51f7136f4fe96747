// Stands in for AndroidVideoCache's HttpProxyCacheServer (a local proxy that caches media while it
// plays). Plain stand-in: no proxy runs, every URL is played from its own address, nothing is cached.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}

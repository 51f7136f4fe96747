package com.youdao.ydinternet;

import java.io.File;

/**
 * Settings of VolleyManager: disk cache folder and size, default timeout and retry count, and the
 * interceptor that gets each request's duration.
 */
public class YDVolleyConfiguration {
    private final File cacheDirectory;
    private final int maxCacheSizeInBytes;
    private final int timeoutMs;
    private final int maxRetriesNums;
    private final VolleyManager.Interceptor requestInterceptor;

    private YDVolleyConfiguration(Builder builder) {
        cacheDirectory = builder.cacheDirectory;
        maxCacheSizeInBytes = builder.maxCacheSizeInBytes;
        timeoutMs = builder.timeoutMs;
        maxRetriesNums = builder.maxRetriesNums;
        requestInterceptor = builder.requestInterceptor;
    }

    /**
     * null: a "volley" folder in the app's cache directory.
     */
    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public int getMaxCacheSizeInBytes() {
        return maxCacheSizeInBytes;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxRetriesNums() {
        return maxRetriesNums;
    }

    public VolleyManager.Interceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public static class Builder {
        private File cacheDirectory;
        private int maxCacheSizeInBytes = 5 * 1024 * 1024;
        private int timeoutMs = 2500;
        private int maxRetriesNums = 1;
        private VolleyManager.Interceptor requestInterceptor;

        public YDVolleyConfiguration build() {
            return new YDVolleyConfiguration(this);
        }
    }
}

/*
 * Describes one HTTP call through overridable defaults, which VolleyManager reads when it builds
 * and enqueues the real request. A subclass must supply the URL and can override the other values.
 */
package com.youdao.ydinternet;

import java.util.Collections;
import java.util.Map;

public abstract class BaseRequest {
    public abstract String getURL();

    /**
     * 获取 tag
     *
     * @return
     */
    public String getTag() {
        // Defaults to the URL, so VolleyManager.cancelAll(tag) with the URL cancels requests built
        // from this object.
        return getURL();
    }

    /**
     * 请求的方法
     */
    public int getMethod() {
        return 0;
    }

    /**
     * 请求的参数
     *
     * @return
     */
    @SuppressWarnings("unused")
    public Map<String, String> getParams() {
        // A null result makes VolleyManager.doJSONObjectRequest skip building a JSON body from
        // params.
        return null;
    }

    /**
     * 是否使用缓存
     * <p/>
     * 默认都会使用缓存
     *
     * @return
     */
    @SuppressWarnings("unused")
    public boolean shouldCache() {
        return true;
    }

    /**
     * 请求的头信息
     *
     * @return
     */
    public Map<String, String> getHeaders() {
        // When the map is empty, VolleyManager.loadCookie replaces it with a new HashMap before
        // adding a Cookie header.
        return Collections.emptyMap();
    }

    /**
     * 超时的时间
     *
     * @return
     */
    public int getTimeoutMs() {
        //使用默认的值
        return -1;
    }

    /**
     * 重试的次数
     *
     * @return
     */
    public int getNumRetries() {
        // Non-negative, so by default the configured retry count is not used; return a negative
        // value to fall back to it.
        return 1;
    }


}

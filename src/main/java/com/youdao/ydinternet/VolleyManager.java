/*
 * Wraps a Volley request queue as a process-wide singleton that sends string, raw-response and
 * JSON requests built from a BaseRequest and reports back through a simple Listener. init must run
 * first; it stores the application context and a configuration, and getInstance later builds the
 * queue, image loader and default interceptor from them. Each do*Request method creates an
 * anonymous request subclass whose hooks attach stored cookies to outgoing headers, save
 * Set-Cookie values from responses, and pass the duration and status code to an interceptor.
 * setRequestParams then applies timeout, retry, cache and tag settings and enqueues the request.
 */
package com.youdao.ydinternet;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.ydimage.LruMemoryImageCache;
import com.youdao.ydinternet.cookie.YDCookieInterceptor;
import com.youdao.ydinternet.cookie.YDCookieManager;
import com.youdao.ydvolley.AuthFailureError;
import com.youdao.ydvolley.DefaultRetryPolicy;
import com.youdao.ydvolley.Request;
import com.youdao.ydvolley.RequestQueue;
import com.youdao.ydvolley.Response;
import com.youdao.ydvolley.VolleyError;
import com.youdao.ydvolley.toolbox.ClearCacheRequest;
import com.youdao.ydvolley.toolbox.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public class VolleyManager {

    private static final String TAG = "VolleyManager";
    /**
     * 使用 application context 进行初始化 Volley
     */
    private static Context sContext;

    /**
     * Set by init and read by the constructor and setRequestParams; release does not clear it.
     */
    private static YDVolleyConfiguration sConfig;

    /**
     * cookie 的读写模块
     */
    private YDCookieInterceptor mYDCookieInterceptor = new YDCookieInterceptor() {
        @Override
        public void saveFromResponse(String url, String cookie) {
            YDCookieManager.getInstance().put(url, cookie);
        }

        @Override
        public String loadForRequest(String url) {
            return YDCookieManager.getInstance().getCookieHeader(url);
        }
    };
    /**
     * 请求路队
     */
    private RequestQueue mRequestQueue;

    /**
     * 下载图片
     */
    private ImageLoader mImageLoader;

    /**
     * VolleyManager 实例
     */
    private static VolleyManager sVolleyManager;

    /**
     * 请求的拦截器
     */
    private Interceptor mInterceptor = null;

    /**
     * 计时的结果日志接口
     */
    public interface Interceptor {
        /**
         * handleInterceptor passes the request URL as the tag and calls this only when the
         * duration is zero or more.
         */
        void doLogRequestDuration(String tag, long duration, int status);

    }

    /**
     * @param context
     */
    public static void init(Context context) {
        init(context, null);
    }

    /**
     * @param context
     * @param config
     */
    public static void init(Context context, YDVolleyConfiguration config) {
        // Calling init again releases the old instance, so the next getInstance builds a new queue
        // with the new configuration.
        if (sVolleyManager != null) {
            sVolleyManager.release();
        }
        // Keeping only the application context means the singleton does not hold on to an Activity
        // passed in as context.
        sContext = context.getApplicationContext();

        sConfig = config;
        // A null config falls back to a builder with no options set.
        if (null == sConfig) {
            sConfig = new YDVolleyConfiguration.Builder().build();
        }

        //初始化 cookie 模块 ，设置 cookie 的持久化模块
        YDCookieManager.init(context);
    }

    /**
     * 私有的构造函数
     */
    private VolleyManager() {
        // Fails with IllegalStateException when init has not run or release has cleared the
        // context.
        throwIfNotInit();
        mRequestQueue = YDVolley.newRequestQueue(sContext, sConfig.getCacheDirectory(), sConfig.getMaxCacheSizeInBytes());
        mImageLoader = new ImageLoader(mRequestQueue, LruMemoryImageCache.getInstance());
        // Becomes the default interceptor used by the overloads that take no interceptor.
        mInterceptor = sConfig.getRequestInterceptor();
    }

    /**
     * 获取 VolleyManager 实例
     *
     * @return
     */
    public synchronized static VolleyManager getInstance() {
        // Creation is lazy and guarded by the class lock, so concurrent first calls still share
        // one instance.
        if (sVolleyManager == null) {
            sVolleyManager = new VolleyManager();
        }
        return sVolleyManager;
    }

    public RequestQueue getRequestQueue() {
        throwIfNotInit();
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        throwIfNotInit();
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * This used to set each volley request's own tag, we can cancel it by tag,
     * if this tag is null or empty. Request will has no tag
     * The interceptor receives the request duration and status code
     *
     * @param baseRequest
     * @param listener
     * @param interceptor
     */
    public void doStringRequest(final BaseRequest baseRequest, final Listener<String> listener, final Interceptor interceptor) {

        // Volley's success and error callbacks are forwarded unchanged to the caller's Listener.
        final YDStringRequest request = new YDStringRequest(baseRequest.getMethod(), baseRequest.getURL(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Called by Volley when it sends the request, so it picks up any cookie saved
                // since the request was built.
                return loadCookie(baseRequest.getURL(), baseRequest.getHeaders());
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return baseRequest.getParams();
            }

            @Override
            protected void onResponseHeaders(Map<String, String> headers) {
                // Unlike the other two request types, this override does not call the superclass
                // hook before saving cookies.
                refreshCookie(baseRequest.getURL(), headers);
            }

            @Override
            protected void onResponseTimeAndCode(long duration, int statusCode) {
                handleInterceptor(interceptor, baseRequest.getURL(), duration, statusCode);
            }
        };
        // This must be the last step because setRequestParams also adds the request to the queue.
        setRequestParams(baseRequest, request);
    }

    /**
     * This used to set each volley request's own tag, we can cancel it by tag,
     * if this tag is null or empty. Request will has no tag. This request maybe
     * has interceptor
     *
     * @param baseRequest
     * @param listener
     */
    public void doStringRequest(final BaseRequest baseRequest, final Listener<String> listener) {
        // Uses the interceptor taken from the configuration when the instance was built.
        doStringRequest(baseRequest, listener, this.mInterceptor);
    }

    /**
     * 返回原始的字节数据 可以是字符串，图片，声音....
     *
     * @param baseRequest
     * @param listener
     * @param interceptor
     */
    public void doNetworkResponseRequest(final BaseRequest baseRequest, final Listener<YDNetworkResponse> listener, final Interceptor interceptor) {

        final YDNetworkResponseRequest request = new YDNetworkResponseRequest(baseRequest.getMethod(), baseRequest.getURL(), new Response.Listener<YDNetworkResponse>() {
            @Override
            public void onResponse(YDNetworkResponse ydNetworkResponse) {
                listener.onSuccess(ydNetworkResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return loadCookie(baseRequest.getURL(), baseRequest.getHeaders());
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return baseRequest.getParams();
            }

            @Override
            protected void onResponseHeaders(Map<String, String> headers) {
                // The superclass runs first, so its own header handling happens before the cookie
                // is saved.
                super.onResponseHeaders(headers);
                refreshCookie(baseRequest.getURL(), headers);
            }

            @Override
            protected void onResponseTimeAndCode(long duration, int statusCode) {
                handleInterceptor(interceptor, baseRequest.getURL(), duration, statusCode);
            }
        };
        setRequestParams(baseRequest, request);
    }

    /**
     * 返回原始的字节数据 有公共的拦截器 拦截返回的时长和请求码
     *
     * @param baseRequest
     * @param listener
     */
    public void doNetworkResponseRequest(final BaseRequest baseRequest, final Listener<YDNetworkResponse> listener) {
        doNetworkResponseRequest(baseRequest, listener, mInterceptor);
    }

    /**
     * jsonobject request 的请求
     *
     * @param baseRequest
     * @param listener
     * @param interceptor
     */
    public void doJSONObjectRequest(final BaseRequest baseRequest, JSONObject json, final Listener<JSONObject> listener, final Interceptor interceptor) {
        // With no explicit body, the BaseRequest params map becomes the JSON body. There is no
        // getParams override here, so the params are not also form-encoded.
        if (json == null && baseRequest.getParams() != null) {
            json = new JSONObject(baseRequest.getParams());
        }
        final YDJsonObjectRequest request = new YDJsonObjectRequest(baseRequest.getMethod(), baseRequest.getURL(), json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject ydNetworkResponse) {
                listener.onSuccess(ydNetworkResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return loadCookie(baseRequest.getURL(), baseRequest.getHeaders());
            }

            @Override
            protected void onResponseHeaders(Map<String, String> headers) {
                super.onResponseHeaders(headers);
                refreshCookie(baseRequest.getURL(), headers);
            }

            @Override
            protected void onResponseTimeAndCode(long duration, int statusCode) {
                handleInterceptor(interceptor, baseRequest.getURL(), duration, statusCode);
            }
        };
        setRequestParams(baseRequest, request);
    }

    /**
     * jsonobject request 的请求
     *
     * @param baseRequest
     * @param listener
     */
    public void doJSONObjectRequest(final BaseRequest baseRequest, final Listener<JSONObject> listener) {
        // Passing null lets the four-argument version build the body from the params.
        doJSONObjectRequest(baseRequest, null, listener, mInterceptor);
    }

    /**
     * jsonobject request 的请求
     *
     * @param baseRequest
     * @param listener
     */
    public void doJSONObjectRequest(final BaseRequest baseRequest, JSONObject json, final Listener<JSONObject> listener) {
        doJSONObjectRequest(baseRequest, json, listener, mInterceptor);
    }

    /**
     * 回调拦截的信息接口
     *
     * @param tag
     * @param duration
     * @param status
     */
    private void handleInterceptor(Interceptor interceptor, String tag, long duration, int status) {
        // The interceptor is skipped when it is null, when the URL is empty, or when the duration
        // is negative.
        if (interceptor != null && !TextUtils.isEmpty(tag) && duration >= 0)
            interceptor.doLogRequestDuration(tag, duration, status);
    }

    /**
     * save the cookie
     *
     * @param url
     * @param headers
     */
    private void refreshCookie(String url, Map<String, String> headers) {
        // Only an exact "Set-Cookie" key with a non-empty value is saved. Other spellings of the
        // key are ignored.
        if (headers != null && headers.containsKey("Set-Cookie") && !TextUtils.isEmpty(headers.get("Set-Cookie"))) {
            this.mYDCookieInterceptor.saveFromResponse(url, headers.get("Set-Cookie"));
        }
    }

    /**
     * 携带 cookie
     */
    private Map<String, String> loadCookie(String url, Map<String, String> headers) {
        // With no stored cookie for the URL, the caller's headers are returned untouched.
        // Otherwise headers must be non-null, because size() is called next.
        if (TextUtils.isEmpty(this.mYDCookieInterceptor.loadForRequest(url))) {
            return headers;
        }
        // An empty map is replaced with a new HashMap so the put below writes into a map this
        // method created.
        if (headers.size() == 0) {
            headers = new HashMap<String, String>();
        }
        if (headers.containsKey("Cookie")) {
            String localCookie = headers.get("Cookie");
            String cookie = this.mYDCookieInterceptor.loadForRequest(url);
            // Stored cookies are merged in only when the caller's Cookie header already has both
            // DICT_SESS and DICT_LOGIN. Stored segments with either name are then left out.
            // Otherwise the caller's header is written back unchanged.
            if (localCookie.contains("DICT_SESS")
                    && localCookie.contains("DICT_LOGIN")) {
                // Example: local "DICT_SESS=a;DICT_LOGIN=b" and stored "X=1;DICT_SESS=c" give
                // "DICT_SESS=a;DICT_LOGIN=b;X=1".
                String[] cookies = cookie.split(";");
                //防止出现重复的 cookie
                for (String c : cookies) {
                    if (!c.contains("DICT_SESS") && !c.contains("DICT_LOGIN")) {
                        localCookie += ";" + c;
                    }
                }
            }
            headers.put("Cookie", localCookie);
        } else {
            String localCookie = new String();
            // Each kept segment is added with a leading ";". For example, stored
            // "A=1;DICT_SESS=x;B=2" becomes ";A=1;B=2".
            String[] cookies = this.mYDCookieInterceptor.loadForRequest(url).split(";");
            for (String c : cookies) {
                if (!c.contains("DICT_SESS") && !c.contains("DICT_LOGIN")) {
                    localCookie += ";" + c;
                }
            }
            headers.put("Cookie", localCookie);
        }
        return headers;
    }

    /**
     * 设置请求的请求参数
     *
     * @param baseRequest
     * @param request
     */
    private void setRequestParams(BaseRequest baseRequest, Request request) {
        //设置请求的超时时间
        int timeOut = baseRequest.getTimeoutMs() < 0 ? this.sConfig.getTimeoutMs() : baseRequest.getTimeoutMs();
        //设置请求的重试次数
        int numRetries = baseRequest.getNumRetries() < 0 ? this.sConfig.getMaxRetriesNums() : baseRequest.getNumRetries();
        // A negative timeout or retry count on the BaseRequest means use the configuration value.
        // For example, a timeout of -1 with a configured 10000 gives 10000 ms. A retry count of 0
        // is kept as 0.
        request.setRetryPolicy(new DefaultRetryPolicy(timeOut, numRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(baseRequest.shouldCache());
        // The tag set here is what cancelAll(String) matches against.
        request.setTag(baseRequest.getTag());
        addToRequestQueue(request);
    }

    public void cancelAll() {
        // The filter accepts every request, so every request in this queue is cancelled.
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {

            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    public void cancelAll(String tag) {
        getRequestQueue().cancelAll(tag);
    }

    public static String parseSetCookie(Header[] headers, String cookieKey) {
        // Returns the part after the first "=" of the first ";"-separated segment that starts with
        // cookieKey, searching Set-Cookie headers in array order. It returns null if nothing
        // matches. The match is a prefix test on the raw segment, so segments after a ";" keep
        // their leading space.
        for (Header header : headers) {
            if ("Set-Cookie".equals(header.getName())) {
                for (String s : header.getValue().split(";")) {
                    if (s.startsWith(cookieKey)) {
                        return s.substring(s.indexOf("=") + 1);
                    }
                }
            }
        }

        return null;
    }

    public static Header[] convertHeaders(Map<String, String> responseHeaders) {
        // The array has one slot per map entry, filled in the map's iteration order.
        Header[] headers = new Header[responseHeaders.size()];
        int i = 0;
        for(Map.Entry<String,String> entry: responseHeaders.entrySet()){
            headers[i] = new BasicHeader(entry.getKey(),entry.getValue());
            i++;
        }
        return headers;
    }

    public void release() {
        // Requests are cancelled before the queue is stopped. The cleared context makes isInit
        // return false until init runs again.
        cancelAll();
        mRequestQueue.stop();
        mRequestQueue = null;
        sContext = null;
        // Clearing the singleton makes the next getInstance create a fresh instance and queue.
        sVolleyManager = null;
    }

    public void clear() {
        // The cache is cleared by a request that runs through the queue itself, with no completion
        // callback.
        addToRequestQueue(new ClearCacheRequest(getRequestQueue().getCache(), null));
    }

    public static boolean isInit() {
        // Initialisation is judged only by the stored context, not by whether an instance exists.
        return sContext != null;
    }

    private void throwIfNotInit() {
        if (!isInit()) {
            throw new IllegalStateException("VolleyManager.init method must be invoked before used.");
        }
    }

    /**
     * Converts <code>params</code> into an application/x-www-form-urlencoded encoded string.
     */
    private String encodeParameters(Map<String, String> params, String paramsEncoding) {
        // Each pair is written as key=value followed by "&", so the result ends with "&". For
        // example, {a: "b c"} in UTF-8 becomes "a=b+c&".
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode((String) entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode((String) entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // An unknown encoding name is rethrown as an unchecked RuntimeException that keeps the
            // original cause.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * The caller's callbacks. Each request's Response listeners call exactly one of these with the
     * parsed result or the VolleyError.
     */
    public interface Listener<T> {
        /**
         * Called when a response is received.
         */
        public void onSuccess(T response);

        /**
         * Called when the request fails with the given error.
         */
        public void onError(VolleyError error);
    }
}

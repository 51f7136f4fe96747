// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib, not served): the shared interceptor that
// would answer WebView requests from a local cache. Nothing in the app initialises a cache, so, as the
// library does uninitialised, every request is left to the WebView (null) and there is nothing to clear.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewCacheInterceptorInst {
    private static volatile WebViewCacheInterceptorInst sInstance;

    private WebViewCacheInterceptorInst() {
    }

    public static WebViewCacheInterceptorInst getInstance() {
        if (sInstance == null) {
            synchronized (WebViewCacheInterceptorInst.class) {
                if (sInstance == null) {
                    sInstance = new WebViewCacheInterceptorInst();
                }
            }
        }
        return sInstance;
    }

    /** The cached answer for the request, or null to let the WebView load it. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    /** The cached answer for the url, or null to let the WebView load it. */
    public WebResourceResponse interceptRequest(String url) {
        return null;
    }

    public void clearCache() {
        // no cache was set up, so there is nothing stored
    }
}

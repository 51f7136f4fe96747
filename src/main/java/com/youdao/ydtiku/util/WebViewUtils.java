/*
 * Helpers for web views: appending encoded query parameters to a URL, setting two session cookies
 * from the user manager on a host before pages load, and running a script from assets in a page.
 */
package com.youdao.ydtiku.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.youdao.tools.StringUtils;
import com.youdao.ydaccount.login.YDUserManager;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class WebViewUtils {
    /**
     * Keys are added as given and values are URL-encoded, in the map's iteration order. Once the
     * URL contains '?', each further pair is joined with '&'. For example, "a/b" with {x="1 2",
     * y="z"} becomes "a/b?x=1+2&y=z".
     */
    public static String getUrl(String uri, Map<String, String> params) {
        StringBuffer url = new StringBuffer(uri);
        if (params != null) {
            int i = 0;
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                if (url.toString().contains("?"))  //url中包含？
                {
                    url.append('&');
                } else {
                    url.append(i == 0 ? '?' : '&');
                }
                i++;
                Map.Entry<String, String> entry = it.next();
                url.append(entry.getKey()).append("=").append(encode(entry.getValue()));
            }
        }
        return url.toString();
    }

    /**
     * Any failure while encoding returns the input unchanged.
     */
    public static String encode(String s) {
        String result = s;
        try {
            result = URLEncoder.encode(s, "utf-8");
        } catch (Throwable ignore) {
        }
        return result;
    }

    public static void synCookies(final WebView webView, final String url, Context context) {
        if (webView == null || TextUtils.isEmpty(url))
            return;
        String host = null;
        try {
            Uri parseUrl = Uri.parse(url);
            host = parseUrl.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty host, or one outside the accepted domain, is replaced by a fixed default host,
        // so the cookies are set only on hosts in that domain.
        if (StringUtils.isEmpty(host) || !isYoudaoHost(host)) {
            host = "ke.youdao.com";
        }
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // Both cookies are scoped to the parent domain, so they go to its subdomains too. flush
        // writes them to persistent storage.
        String cookie = String.format("%s=%s;Domain=.youdao.com", "DICT_SESS", YDUserManager.getInstance(context).getSessionCookie());
        String loginCookie = String.format("%s=%s;Domain=.youdao.com", "DICT_LOGIN", YDUserManager.getInstance(context).getLoginCookie());
        cookieManager.setCookie(host, cookie);
        cookieManager.setCookie(host, loginCookie);
        CookieManager.getInstance().flush();
    }

    /**
     * The match ignores case and needs the exact domain or a dot right before it, so a host that
     * only ends with the same letters does not match.
     */
    private static boolean isYoudaoHost(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("youdao.com") || h.endsWith(".youdao.com");
    }

    /**
     * 加载assets中的browser.js
     */
    public static void loadBrowserJS(WebView webView) {
        Log.i("loadBrowserJS", "WebViewUtils.loadBrowserJS");
        try {
            Context context = webView.getContext();
            InputStream ins = context.getAssets().open("browser.js");
            int size = ins.available();
            byte[] buffer = new byte[size];
            ins.read(buffer);
            ins.close();

            final String browserJS = new String(buffer, "utf-8");
            // If evaluateJavascript throws, the script runs through a javascript: URL instead. The
            // callback ignores the result value.
            try {
                webView.evaluateJavascript(browserJS, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                    }
                });
            } catch (Exception e) {
                webView.loadUrl("javascript:" + browserJS);
            }
        } catch (Exception e) {
            // Any failure opening or reading the asset is shown to the user as a short toast with
            // the exception message.
            Toast.makeText(webView.getContext(), "add tranJs error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

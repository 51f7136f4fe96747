package com.youdao.ydinternet.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Persistent cookie store of the Volley requests: name=value pairs per host, kept in a
 * preferences file so they outlive the process. A Set-Cookie text may hold several pairs
 * separated by ";"; attributes (Path, Domain, Expires, Max-Age, HttpOnly, Secure) are not cookies.
 */
public class YDCookieManager {
    private static final String PREFS = "yd_cookie_store";
    private static final String LOGIN_SESS = "DICT_SESS";
    private static final String LOGIN_LOGIN = "DICT_LOGIN";

    private static YDCookieManager sInstance;
    private final SharedPreferences mPrefs;

    private YDCookieManager(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new YDCookieManager(context);
        }
    }

    public static synchronized YDCookieManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("YDCookieManager.init must be called first");
        }
        return sInstance;
    }

    private static String host(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }

    private static boolean isAttribute(String name) {
        String n = name.toLowerCase();
        return n.equals("path") || n.equals("domain") || n.equals("expires") || n.equals("max-age")
                || n.equals("httponly") || n.equals("secure") || n.equals("samesite") || n.equals("version");
    }

    private JSONObject read(String host) {
        try {
            return new JSONObject(mPrefs.getString(host, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Stores the cookies of a Set-Cookie (or Cookie) text for the url's host; a pair with the same
     * name replaces the earlier one.
     */
    public synchronized void put(String url, String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        String host = host(url);
        JSONObject cookies = read(host);
        for (String part : cookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = part.substring(0, eq).trim();
            if (name.isEmpty() || isAttribute(name)) {
                continue;
            }
            try {
                cookies.put(name, part.substring(eq + 1).trim());
            } catch (JSONException ignored) {
            }
        }
        mPrefs.edit().putString(host, cookies.toString()).apply();
    }

    /**
     * The stored cookies of the url's host as a Cookie header value, "a=1;b=2"; "" when none.
     */
    public synchronized String getCookieHeader(String url) {
        JSONObject cookies = read(host(url));
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = cookies.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(name).append('=').append(cookies.optString(name));
        }
        return sb.toString();
    }

    /**
     * Drops the login cookies (DICT_SESS, DICT_LOGIN) of the url's host, or of every host when the
     * url is empty.
     */
    public synchronized void clearLoginInfo(String url) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (String host : mPrefs.getAll().keySet()) {
            if (!TextUtils.isEmpty(url) && !host.equals(host(url))) {
                continue;
            }
            JSONObject cookies = read(host);
            cookies.remove(LOGIN_SESS);
            cookies.remove(LOGIN_LOGIN);
            editor.putString(host, cookies.toString());
        }
        editor.apply();
    }
}

/*
 * Wraps SharedPreferences access so strings written by saveString and saveServerList pass through
 * AESUtil.encrypt and strings read by getString and queryAll pass through AESUtil.decrypt; long
 * values are stored as they are. Stores are fetched per call from SharedPreferenceProxy, so a
 * registered custom store applies here too. A null Context makes each method do nothing or return
 * its default or null. Writes use apply, which queues them, so they may not be on disk when a
 * method returns.
 */
package com.netease.httpdns.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.httpdns.module.ServerAddress;
import com.netease.httpdns.util.AESUtil;

import java.util.List;
import java.util.Map;

/**
 * 提供SP的外部接口，同时处理加密与解密，获得SP时使用SharedPreferenceProxy。
 */
public class SharedPreferencesHelper {

    /**
     * Store used by the overloads that take no store name.
     */
    private static final String DNS_SP = "na_dns_sp";

    public static final String DEFAULT_NETWORK = "";
    public static final long DEFAULT_TIME = -1;

    public static final String SERVER_REFRESH_TIME = "server_refresh_time";
    public static final String SERVER_REFRESH_NETWORK = "server_refresh_network";

    public static final String VERSION = "updated_at";

    public static void saveLong(Context context, String name, String key, long value) {
        if (context != null) {
            SharedPreferences preferences = SharedPreferenceProxy.getSharedPreferences(context, name);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            // apply queues the write; reads through the same SharedPreferences object already see
            // the new value.
            editor.apply();
        }
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        long value = defaultValue;
        if (context != null) {
            value = SharedPreferenceProxy.getSharedPreferences(context, name).getLong(key, defaultValue);
        }
        return value;
    }

    /**
     * Writes into DNS_SP.
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferencesHelper.saveString(context, DNS_SP, key, value);
    }

    public static void saveString(Context context, String name, String key, String value) {
        if (context != null) {
            // Stored values are the output of AESUtil.encrypt, so readers must go through
            // getString or queryAll rather than raw SharedPreferences.
            String encValue = AESUtil.encrypt(value);
            SharedPreferences sharedPreferences = SharedPreferenceProxy.getSharedPreferences(context, name);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, encValue);
            editor.apply();
        }
    }

    /**
     * All servers go into one editor committed by a single apply, each under its URL, so two
     * servers with the same URL keep only the later one. Null entries are skipped.
     */
    public static void saveServerList(Context context, String name, List<ServerAddress> list) {
        if (context == null || list == null || list.size() == 0) {
            return;
        } else {
            SharedPreferences sharedPreferences = SharedPreferenceProxy.getSharedPreferences(context, name);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int serverSize = list.size();
            for (int i = 0; i < serverSize; i++) {
                ServerAddress server = list.get(i);
                if (server == null) continue;
                String encValue = AESUtil.encrypt(server.toString());
                editor.putString(server.getUrl(),encValue);
            }
            editor.apply();
        }
    }

    public static String getString(Context context, String key) {
        return getString(context, DNS_SP, key);
    }

    public static String getString(Context context, String name, String key) {
        return getString(context, name, key, null);
    }

    /**
     * The default is handed to AESUtil.decrypt just like a stored value; only with a null Context
     * is it returned unchanged.
     */
    public static String getString(Context context, String name, String key, String defValue) {
        String value = defValue;
        if (context != null) {
            SharedPreferences sharedPreferences = SharedPreferenceProxy.getSharedPreferences(context, name);
            String encryption = sharedPreferences.getString(key, value);
            value = AESUtil.decrypt(encryption);
        }
        return value;
    }

    public static Map<String, String> queryAll(Context context, String name) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = SharedPreferenceProxy.getSharedPreferences(context, name);
        // getAll is cast to String values; String.valueOf below turns any non-string value into
        // text before decrypting.
        Map<String, String> map = (Map<String, String>) sharedPreferences.getAll();
        if (map == null || map.size() == 0) {
            return null;
        }
        // Only values of keys already present are replaced, so the key set being iterated is not
        // changed by these puts.
        for (String key : map.keySet()) {
            map.put(key, AESUtil.decrypt(String.valueOf(map.get(key))));
        }
        return map;
    }

    public static void remove(Context context, String name, String key) {
        if (context != null) {
            SharedPreferences sharedPreferences = SharedPreferenceProxy.getSharedPreferences(context, name);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * Removes every key in the named store.
     */
    public static void clearAll(Context context, String name) {
        if (context != null) {
            SharedPreferences sharedPreferences = SharedPreferenceProxy.getSharedPreferences(context, name);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
        }
    }

}

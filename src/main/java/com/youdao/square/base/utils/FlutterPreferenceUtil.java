/*
 * Static access to a single SharedPreferences file named FlutterSharedPreferences, with every key
 * given the FLUTTER_PREFIX before use. init must run first, because each accessor dereferences the
 * field it sets. Each setter comes in two forms: one saves with commit, which writes
 * synchronously, and the Asyn form saves with apply, which writes in the background. Every
 * accessor is static synchronized, so calls lock on the class and run one at a time.
 */
package com.youdao.square.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the SharedPreferences file shared with Flutter; keys get the "flutter." prefix.
 */
public class FlutterPreferenceUtil {

    /**
     * For example, putInt("count", 3) stores the key "flutter.count", and getInt("count", 0) reads
     * that same entry.
     */
    private final static String FLUTTER_PREFIX = "flutter.";

    /**
     * Set only by init, and null until then, so any accessor called earlier throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    /**
     * Unlike the accessors, init is not synchronized, and calling it again replaces the stored
     * reference.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }


    /**
     * def comes back when the prefixed key is absent, while a value stored under another type
     * makes SharedPreferences throw ClassCastException.
     */
    public static synchronized int getInt(String key, int def) {
        return preferences.getInt(FLUTTER_PREFIX + key, def);
    }

    public static synchronized void putInt(String key, int value) {
        // commit writes to disk before it returns, and its success flag is discarded.
        preferences.edit().putInt(FLUTTER_PREFIX + key, value).commit();
    }

    public static synchronized void putIntAsyn(String key, int value) {
        // apply updates memory at once, so a getInt right after sees the value, while the disk
        // write happens later.
        preferences.edit().putInt(FLUTTER_PREFIX + key, value).apply();
    }

    public static synchronized float getFloat(String key, float def) {
        return preferences.getFloat(FLUTTER_PREFIX + key, def);
    }

    public static synchronized void putFloat(String key, float value) {
        preferences.edit().putFloat(FLUTTER_PREFIX + key, value).commit();
    }

    public static synchronized void putFloatAsyn(String key, float value) {
        preferences.edit().putFloat(FLUTTER_PREFIX + key, value).apply();
    }


    public static synchronized String getString(String key, String def) {
        return preferences.getString(FLUTTER_PREFIX + key, def);
    }

    public static synchronized void putString(String key, String value) {
        preferences.edit().putString(FLUTTER_PREFIX + key, value).commit();
    }

    public static synchronized void putStringAsyn(String key, String value) {
        preferences.edit().putString(FLUTTER_PREFIX + key, value).apply();
    }

    public static synchronized long getLong(String key, long def) {
        return preferences.getLong(FLUTTER_PREFIX + key, def);
    }

    public static synchronized void putLong(String key, long value) {
        preferences.edit().putLong(FLUTTER_PREFIX + key, value).commit();
    }

    public static synchronized void putLongAsyn(String key, long value) {
        preferences.edit().putLong(FLUTTER_PREFIX + key, value).apply();
    }

    public static synchronized boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(FLUTTER_PREFIX + key, def);
    }

    public static synchronized void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(FLUTTER_PREFIX + key, value).commit();
    }

    public static synchronized void putBooleanAsyn(String key, boolean value) {
        preferences.edit().putBoolean(FLUTTER_PREFIX + key, value).apply();
    }

    /**
     * Deletes with commit, and there is no apply-based variant.
     */
    public static synchronized void remove(String key) {
        preferences.edit().remove(FLUTTER_PREFIX + key).commit();
    }

    /**
     * Checks only the prefixed key, so an entry stored without "flutter." is reported as missing.
     */
    public static synchronized boolean contains(String key) {
        return preferences.contains(FLUTTER_PREFIX + key);
    }

}

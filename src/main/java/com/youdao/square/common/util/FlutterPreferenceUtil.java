/*
 * Reads and writes the FlutterSharedPreferences file with every key prefixed by flutter., the
 * naming the Flutter shared_preferences plugin uses on Android, so native code and Dart see the
 * same values. init must run before any other call; each accessor prepends the prefix and goes
 * through one class-wide lock.
 */
package com.youdao.square.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FlutterPreferenceUtil {
    private static final String FLUTTER_PREFIX = "flutter.";
    /**
     * Null until init runs, so any get or put before it throws NullPointerException.
     */
    private static SharedPreferences preferences;
    public static void init(Context context)
    {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * For key count this reads flutter.count, returning def when that entry is absent.
     */
    public synchronized static int getInt(String key, int def) {
        return preferences.getInt(FLUTTER_PREFIX + key, def);
    }

    /**
     * The plain put methods commit synchronously, blocking until the write is on disk, and ignore
     * its success result; the Asyn variants use apply, which updates memory at once and writes in
     * the background.
     */
    public synchronized static void putInt(String key, int val) {
        preferences.edit().putInt(FLUTTER_PREFIX + key, val).commit();
    }

    public synchronized static void putIntAsyn(String key, int val) {
        preferences.edit().putInt(FLUTTER_PREFIX + key, val).apply();
    }

    public synchronized static float getFloat(String key, float def) {
        return preferences.getFloat(FLUTTER_PREFIX + key, def);
    }

    public synchronized static void putFloat(String key, float val) {
        preferences.edit().putFloat(FLUTTER_PREFIX + key, val).commit();
    }

    public synchronized static void putFloatAsyn(String key, float val) {
        preferences.edit().putFloat(FLUTTER_PREFIX + key, val).apply();
    }

    public synchronized static String getString(String key, String def) {
        return preferences.getString(FLUTTER_PREFIX + key, def);
    }

    public synchronized static void putString(String key, String val) {
        preferences.edit().putString(FLUTTER_PREFIX + key, val).commit();
    }

    public synchronized static void putStringAsyn(String key, String val) {
        preferences.edit().putString(FLUTTER_PREFIX + key, val).apply();
    }

    public synchronized static long getLong(String key, long def) {
        return preferences.getLong(FLUTTER_PREFIX + key, def);
    }

    public synchronized static void putLong(String key, long val) {
        preferences.edit().putLong(FLUTTER_PREFIX + key, val).commit();
    }

    public synchronized static void putLongAsyn(String key, long val) {
        preferences.edit().putLong(FLUTTER_PREFIX + key, val).apply();
    }

    public synchronized static boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(FLUTTER_PREFIX + key, def);
    }

    public synchronized static void putBoolean(String key, boolean val) {
        preferences.edit().putBoolean(FLUTTER_PREFIX + key, val).commit();
    }

    public synchronized static void putBooleanAsyn(String key, boolean val) {
        preferences.edit().putBoolean(FLUTTER_PREFIX + key, val).apply();
    }

    public synchronized static void remove(String key) {
        preferences.edit().remove(FLUTTER_PREFIX + key).commit();
    }
    /**
     * Checks the prefixed key, so an entry stored without the flutter. prefix is not seen.
     */
    public synchronized static boolean contains(String key) {
        return preferences.contains(FLUTTER_PREFIX + key);
    }

}

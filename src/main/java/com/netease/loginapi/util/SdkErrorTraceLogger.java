/*
 * Keeps recent SDK error lines for each product name. Every log call writes a warning to logcat,
 * and when a logger is registered for that product it also appends the line to a bounded in-memory
 * queue. Loggers live in a static concurrent map keyed by product. initAndStart registers a
 * logger, or replaces a stopped one, and stop() clears and unregisters it. After stop(), lines for
 * that product reach only logcat until initAndStart runs again.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.util.Log;

import com.netease.loginapi.NEConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last SDK errors of each product (code, where, what) and writes them to logcat.
 * initAndStart makes a product's logger; stop() ends and empties it.
 */
public final class SdkErrorTraceLogger {

    private static final String TAG = "URSdkErrorTrace";
    /**
     * Queue cap: once 50 lines are held, the 51st line evicts the oldest.
     */
    private static final int MAX_ENTRIES = 50;
    /**
     * Concurrent map because log calls and registration can come from any thread.
     */
    private static final Map<String, SdkErrorTraceLogger> LOGGERS = new ConcurrentHashMap<>();

    private final String product;
    private final Deque<String> entries = new ArrayDeque<>();
    /**
     * Volatile because initAndStart reads it without holding the logger's lock.
     */
    private volatile boolean running = true;

    private SdkErrorTraceLogger(String product) {
        this.product = product;
    }

    public static void initAndStart(Context context, String product) {
        if (product == null) {
            return;
        }
        SdkErrorTraceLogger logger = LOGGERS.get(product);
        // A running logger is kept along with its entries; only an absent or stopped one is
        // replaced.
        if (logger == null || !logger.running) {
            LOGGERS.put(product, new SdkErrorTraceLogger(product));
        }
    }

    /**
     * The running logger of the product, or null.
     */
    public static SdkErrorTraceLogger INSTANCE(String product) {
        // ConcurrentHashMap.get throws on a null key, so a null product is answered with null up
        // front.
        return product == null ? null : LOGGERS.get(product);
    }

    public static void log(NEConfig config, String where, int code, String msg) {
        log(config == null ? null : config.getProduct(), where, code, msg);
    }

    public static void log(String product, Class<?> where, int code, String msg) {
        log(product, where == null ? "" : where.getSimpleName(), code, msg);
    }

    public static void log(String product, String where, int code, String msg) {
        // For example, code 3, where "Login" and msg "x" give "[3][Login]x"; logcat also gets a
        // "[product]" prefix.
        String line = "[" + code + "][" + where + "]" + msg;
        Log.w(TAG, "[" + product + "]" + line);
        SdkErrorTraceLogger logger = INSTANCE(product);
        if (logger != null) {
            logger.add(line);
        }
    }

    private synchronized void add(String line) {
        if (!running) {
            return;
        }
        if (entries.size() >= MAX_ENTRIES) {
            entries.removeFirst();
        }
        entries.addLast(line);
    }

    /**
     * Returns a copy, so callers can iterate over it without holding the lock while new lines
     * arrive.
     */
    public synchronized List<String> getEntries() {
        return new ArrayList<>(entries);
    }

    public synchronized void stop() {
        running = false;
        entries.clear();
        // The two-argument remove drops the mapping only if it still points to this instance, so a
        // newer logger for the product survives.
        LOGGERS.remove(product, this);
    }
}

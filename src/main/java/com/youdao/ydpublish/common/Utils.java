package com.youdao.ydpublish.common;

import android.os.SystemClock;

public class Utils {

    /**
     * Clicks closer together than this (ms) count as one.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long sLastClickTime = -FAST_CLICK_INTERVAL;

    /**
     * True when the previous click came less than FAST_CLICK_INTERVAL ms ago; every call records
     * its time.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClickTime < FAST_CLICK_INTERVAL;
        sLastClickTime = now;
        return fast;
    }
}

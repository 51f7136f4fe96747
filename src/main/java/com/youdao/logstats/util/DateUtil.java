/*
 * Supplies the current time as epoch milliseconds or as local-time date text in the US locale,
 * which keeps the digits ASCII whatever the device language.
 */
package com.youdao.logstats.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times stamped on the logs.
 */
public class DateUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** e.g. "2024-05-01 13:45:10" */
    public static String currentDateTime() {
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** e.g. "2024-05-01" */
    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}

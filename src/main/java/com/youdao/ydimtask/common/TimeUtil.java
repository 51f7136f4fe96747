package com.youdao.ydimtask.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the task and team screens.
 */
public class TimeUtil {

    /** Milliseconds as "mm:ss" (minutes past the hour are dropped, as the countdown keeps under one). */
    public static String milliSecToTime(long milliSec) {
        long seconds = Math.max(milliSec, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", (seconds / 60) % 60, seconds % 60);
    }

    /** Seconds as "m分ss秒", e.g. 65 -> "1分05秒". */
    public static String getMinSecBySec(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.US, "%d分%02d秒", s / 60, s % 60);
    }

    public static String getDateTimeString(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * A message time as shown in lists: today "HH:mm", yesterday "昨天 HH:mm", this year
     * "M月d日 HH:mm", earlier "yyyy年M月d日 HH:mm". abbreviate drops the clock time from the
     * yesterday, this-year and earlier forms.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        String clock = getDateTimeString(milliseconds, "HH:mm");
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0) {
            return clock;
        }
        String date;
        if (sameYear && dayDiff == 1) {
            date = "昨天";
        } else if (sameYear) {
            date = getDateTimeString(milliseconds, "M月d日");
        } else {
            date = getDateTimeString(milliseconds, "yyyy年M月d日");
        }
        return abbreviate ? date : date + " " + clock;
    }
}

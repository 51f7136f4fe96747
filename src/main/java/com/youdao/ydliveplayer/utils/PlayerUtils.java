package com.youdao.ydliveplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the user stopped watching each lesson recording, kept on the device.
 */
public class PlayerUtils {
    private static final String PREF_NAME = "ydliveplayer_video_position";

    /**
     * The position (ms) saved for the lesson, 0 when none is saved.
     */
    public static long getCurrentVideoPosition(Context context, String lessonId) {
        if (context == null || lessonId == null) {
            return 0;
        }
        return prefs(context).getLong(lessonId, 0);
    }

    public static void logCurrentVideoPosition(Context context, String lessonId, long position) {
        if (context == null || lessonId == null) {
            return;
        }
        prefs(context).edit().putLong(lessonId, position).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}

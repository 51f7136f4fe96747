package com.youdao.ydliveplayer.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Small helpers of the live player: answer letters of the in-class quiz, times and sizes.
 */
public class Utils {
    /**
     * The picks of each question of the quiz being answered, by question index: choice index ->
     * picked.
     */
    public static List<HashMap<Integer, Boolean>> chooseMaps = new ArrayList<>();

    /**
     * Picked choices as answer letters in order, e.g. {2: true, 0: true} gives "AC".
     */
    public static String choose2StringAnswer(Map<Integer, Boolean> chooseMap) {
        StringBuilder sb = new StringBuilder();
        if (chooseMap == null) {
            return sb.toString();
        }
        for (Integer index : new TreeSet<>(chooseMap.keySet())) {
            if (Boolean.TRUE.equals(chooseMap.get(index))) {
                sb.append((char) ('A' + index));
            }
        }
        return sb.toString();
    }

    /**
     * Answer letters in alphabetical order, e.g. "CA" gives "AC".
     */
    public static String reSortStringAnswer(String answer) {
        if (answer == null) {
            return "";
        }
        char[] letters = answer.toCharArray();
        Arrays.sort(letters);
        return new String(letters);
    }

    /**
     * The user's answers of a question, each in alphabetical order, joined.
     */
    public static String list2StringAnswer(List<String> answers) {
        StringBuilder sb = new StringBuilder();
        if (answers == null) {
            return sb.toString();
        }
        for (String answer : answers) {
            sb.append(reSortStringAnswer(answer));
        }
        return sb.toString();
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from an hour on.
     */
    public static String second2String(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * Milliseconds as "hh:mm:ss".
     */
    public static String milliToFormatTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

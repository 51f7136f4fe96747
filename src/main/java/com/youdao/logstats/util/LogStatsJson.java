/*
 * Converts objects to JSON text and back with one shared Gson instance, turning null input or any
 * conversion exception into a null result.
 */
package com.youdao.logstats.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text of the log tracker's objects; a failed conversion gives null.
 */
public class LogStatsJson {
    private static final Gson GSON = new Gson();

    public static String getString(Object obj, Type type) {
        if (obj == null) {
            return null;
        }
        try {
            return GSON.toJson(obj, obj.getClass());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getObj(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            // Malformed text throws inside Gson and is returned as null, so callers can't tell it
            // apart from a null input.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Converts objects to and from JSON through one shared Gson instance whose naming strategy reads
 * the SerializedKey annotation. toJson passes straight to Gson. fromJson returns null instead of
 * throwing for null, empty or unparsable input.
 */
package com.netease.loginapi.util.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.loginapi.annotation.SerializedKey;

import java.lang.reflect.Field;

/**
 * JSON of the SDK's objects; a field goes under its SerializedKey, else under its name.
 */
public final class SJson {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    SerializedKey key = field.getAnnotation(SerializedKey.class);
                    // For example, a field token marked SerializedKey("t") appears as "t", while
                    // an unmarked field keeps its Java name.
                    return key != null ? key.value() : field.getName();
                }
            })
            .create();

    private SJson() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    /**
     * Null for empty or malformed text.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}

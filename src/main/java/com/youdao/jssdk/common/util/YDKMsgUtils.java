/*
 * Reads typed values out of a bridge Message's JSON data field without throwing. Every opt method
 * follows one pattern: a null message, key or data, an absent key, or a value Gson cannot convert
 * to the wanted type yields the caller's default.
 */
package com.youdao.jssdk.common.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youdao.jssdk.jsbridge.entity.Message;

public class YDKMsgUtils {

    /**
     * @return the value mapped to key in msg.data, or defaultValue if it is missing or not convertible
     */
    public static String optString(Message msg, String key, String defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;
        // Gson's getAsString also renders numbers and booleans as text, so 5 gives "5"; a JSON
        // null or an object throws and falls through to the default.
        JsonElement jsonelem = msg.data.get(key);
        try {
            return (String) jsonelem.getAsString();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static int optInt(Message msg, String key, int defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        // A string primitive is parsed, so "12" yields 12 while "12.5" or "abc" fails and returns
        // the default; a numeric 12.5, by contrast, is truncated to 12.
        JsonElement jsonelem = msg.data.get(key);
        try {
            return (int) jsonelem.getAsInt();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static float optFloat(Message msg, String key, float defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            return (float) jsonelem.getAsFloat();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static double optDouble(Message msg, String key, double defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            return (double) jsonelem.getAsDouble();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static boolean optBoolean(Message msg, String key, boolean defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            // On a string primitive Gson's getAsBoolean uses Boolean.parseBoolean, so "true" in
            // any case gives true and any other text gives false rather than the default; a number
            // primitive also gives false.
            return jsonelem.getAsBoolean();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static long optLong(Message msg, String key, long defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            return (long) jsonelem.getAsLong();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * A numeric 70000 becomes 4464 through the narrowing to short before the widening to long,
     * while the string "70000" fails to parse and gives the default.
     */
    public static long optShort(Message msg, String key, short defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            return (short) jsonelem.getAsShort();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static JsonArray optJsonArray(Message msg, String key, JsonArray defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            // getAsJsonArray throws for anything but an array, so a non-array value yields the
            // default.
            return (JsonArray) jsonelem.getAsJsonArray();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static JsonObject optJsonObject(Message msg, String key, JsonObject defaultValue) {
        if (msg == null || key == null || msg.data == null) {
            return defaultValue;
        }
        if(msg.data.has(key) == false)
            return defaultValue;

        JsonElement jsonelem = msg.data.get(key);
        try {
            // Likewise, any value that is not a JSON object yields the default.
            return (JsonObject) jsonelem.getAsJsonObject();
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}

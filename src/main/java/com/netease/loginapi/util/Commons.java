/*
 * Static helpers used across the SDK. They check arguments, parse URL query text into a map or
 * into an object's fields, and resolve host names within a time limit. fromUrlQuery builds on
 * parseURLQueryParam and relies on its null result for empty text. getHostIP runs each lookup on
 * the shared LOOKUP pool, so the caller waits no longer than the given time.
 */
package com.netease.loginapi.util;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class Commons {

    /**
     * A cached pool has no size bound, so each lookup running at the same time gets its own
     * thread, and idle threads are reused.
     */
    private static final ExecutorService LOOKUP = Executors.newCachedThreadPool();

    private Commons() {
    }

    /**
     * True when no argument is null and no text argument is empty.
     */
    public static boolean notEmpty(Object... values) {
        // A null varargs array gives false, while a call with no arguments passes an empty array
        // and gives true.
        if (values == null) {
            return false;
        }
        for (Object value : values) {
            // Only CharSequence values are checked for emptiness; an empty collection or array
            // still counts as present.
            if (value == null || (value instanceof CharSequence && TextUtils.isEmpty((CharSequence) value))) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean inArray(T value, T[] array) {
        if (value == null || array == null) {
            return false;
        }
        for (T item : array) {
            // value.equals is used, so null entries in the array never match and raise no error.
            if (value.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public static String stringNotNull(String value) {
        return value == null ? "" : value;
    }

    public static boolean classInstanceOf(Class<?> clazz, Class<?> parent) {
        // Also true when both are the same class.
        return clazz != null && parent != null && parent.isAssignableFrom(clazz);
    }

    /**
     * "a=1&b=x%20y" gives {a=1, b=x y}; null for empty text.
     */
    public static Map<String, String> parseURLQueryParam(String query) {
        // Null or empty text gives null rather than an empty map.
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // Splitting on '&' leaves empty pieces where "&&" appears, and they are skipped; "a=1&&b"
        // gives {a=1, b=""}.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Only the first '=' splits, so "t=x=y" gives key t and value "x=y"; keys are not
            // URL-decoded.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                // URLDecoder turns '+' into a space; if decoding fails, for example on a stray
                // '%', the raw value is kept.
                value = URLDecoder.decode(value, "utf-8");
            } catch (Exception ignore) {
            }
            // A repeated key keeps its last value.
            map.put(key, value);
        }
        return map;
    }

    /**
     * An object of the class whose fields (by SerializedKey, else by name) are filled from the query
     * text; null when the text is empty or the class cannot be made.
     */
    public static <T> T fromUrlQuery(String query, Class<T> clazz) {
        Map<String, String> map = parseURLQueryParam(query);
        if (map == null) {
            return null;
        }
        try {
            // A class without a usable no-argument constructor ends in the catch below and gives
            // null.
            T instance = clazz.getDeclaredConstructor().newInstance();
            // Walks up the superclasses, stopping before Object, so inherited fields are filled
            // too.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    SerializedKey key = field.getAnnotation(SerializedKey.class);
                    // The key is the annotation's value when there is one, else the field name; a
                    // field with no matching key keeps its default.
                    String value = map.get(key != null ? key.value() : field.getName());
                    if (value == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    // Only String, int, long and boolean fields, boxed or not, are set; fields of
                    // other types are left untouched.
                    if (type == String.class) {
                        field.set(instance, value);
                    } else if (type == int.class || type == Integer.class) {
                        // A non-numeric value throws NumberFormatException, which the catch turns
                        // into a null result for the whole object, not just this field.
                        field.set(instance, Integer.parseInt(value));
                    } else if (type == long.class || type == Long.class) {
                        field.set(instance, Long.parseLong(value));
                    } else if (type == boolean.class || type == Boolean.class) {
                        // "1", or "true" in any letter case, gives true; anything else, such as
                        // "0" or "yes", gives false.
                        field.set(instance, "1".equals(value) || Boolean.parseBoolean(value));
                    }
                }
            }
            return instance;
        } catch (Exception e) {
            Trace.p(Commons.class, "fromUrlQuery failed: %s", e);
            return null;
        }
    }

    public static String getHostIP(String host) {
        // Waits 1000 ms by default.
        return getHostIP(host, 1000);
    }

    /**
     * The host's address, or "" when it cannot be resolved within the time.
     */
    public static String getHostIP(final String host, long timeoutMillis) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        // The lookup runs on the pool so that the wait below can be bounded.
        Future<String> future = LOOKUP.submit(() -> InetAddress.getByName(host).getHostAddress());
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A timeout, an interruption and an unknown host all give ""; cancel(true) interrupts
            // the abandoned lookup's thread.
            future.cancel(true);
            return "";
        }
    }
}

/*
 * Static helpers for small yes/no checks on response codes, strings and url prefixes, plus a copy
 * of an object made by a Java serialization round trip. The methods share no state. isAnyEmpty
 * holds the string check, and anyEmpty and allNotEmpty both delegate to it, so the three always
 * agree on null and empty input.
 */
package com.netease.urs;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small checks shared by the SDK.
 */
public final class ResponseCodes {

    private ResponseCodes() {
    }

    /**
     * Linear scan of the accepted codes. A null or empty array accepts nothing. For code 200 and
     * {0, 200}, the second element matches and true is returned.
     */
    public static boolean isAcceptable(int code, int[] codes) {
        if (codes == null) {
            return false;
        }
        for (int c : codes) {
            if (c == code) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyEmpty(String... values) {
        return isAnyEmpty(values);
    }

    public static boolean isAnyEmpty(String... values) {
        // A null varargs array counts as empty, so allNotEmpty((String[]) null) is false.
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean allNotEmpty(String... values) {
        return !isAnyEmpty(values);
    }

    /**
     * True when the url starts with one of the prefixes.
     */
    public static boolean matchesAny(String url, String[] prefixes) {
        if (url == null || prefixes == null) {
            return false;
        }
        for (String prefix : prefixes) {
            // Null and empty prefixes are skipped, since every url starts with the empty string
            // and would otherwise always match.
            if (!TextUtils.isEmpty(prefix) && url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy made by serialization; null for null or an object that cannot be serialized.
     */
    public static Object deepCopy(Object src) {
        // instanceof is false for null, so a null source also falls out here without touching the
        // streams.
        if (!(src instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Hashes the UTF-8 bytes with MD5 and writes each digest byte as two lowercase hex digits, high
 * nibble first.
 */
package com.netease.httpdns.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5Util {

    private MD5Util() {
    }

    /**
     * 32 lowercase hex characters of the UTF-8 bytes' MD5; "" when the text is null.
     */
    public static String getMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xf drops the sign extension of negative bytes: 0xAB (-85) gives
                // the digits a and b, so the output is always 32 characters.
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (Exception e) {
            S.LOG.e("[MD5Util]getMD5 error: ", e);
            // A failure returns "", the same as null input, so callers cannot tell the two apart.
            return "";
        }
    }
}

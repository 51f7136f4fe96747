/*
 * Hashes text with no state of its own and turns the digest bytes into text through
 * HexUtils.encode.
 */
package com.netease.urs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * SHA-256 of the text as lowercase hex.
     */
    public static String hash(String text) throws Exception {
        // The result is always 64 characters: 32 digest bytes at two hex digits each. A null text
        // throws NullPointerException.
        return HexUtils.encode(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}

/*
 * Converts between bytes and lowercase hex text, as used for digests such as CryptoUtils.hash.
 */
package com.netease.urs;

import java.nio.charset.StandardCharsets;

public final class HexUtils {

    private HexUtils() {
    }

    /**
     * Lowercase hex of the text's UTF-8 bytes; "" for null.
     */
    public static String encode(String text) {
        return text == null ? "" : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Splits each byte into its high and low four bits. The & 0xf drops the sign bits Java
            // adds to negative bytes, so byte -93 (0xa3) gives "a3".
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }

    public static byte[] decode(String hex) {
        // Two characters make one byte. With an odd length the last character is ignored, so "abc"
        // gives the single byte 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed in base 16, in upper or lower case; a pair that is not hex
            // throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

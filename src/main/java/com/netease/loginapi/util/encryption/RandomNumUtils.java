/*
 * Builds random strings of ASCII digits and letters from one SecureRandom shared by all calls.
 */
package com.netease.loginapi.util.encryption;

import java.security.SecureRandom;

public final class RandomNumUtils {

    /**
     * 62 characters; nextInt(62) picks each one with equal chance.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomNumUtils() {
    }

    /**
     * Random letters and digits.
     */
    public static String createRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        // A length of 0 yields an empty string; a negative length makes the StringBuilder
        // constructor throw.
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}

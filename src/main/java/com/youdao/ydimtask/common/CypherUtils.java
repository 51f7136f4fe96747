package com.youdao.ydimtask.common;

/**
 * Task questions come from the server encrypted. Their key and cipher are not part of this code, so
 * nothing is decrypted here: decrypt refuses, and the callers report that the data could not be
 * parsed.
 */
public class CypherUtils {

    public static String decrypt(String data) {
        throw new UnsupportedOperationException("the task question key is not available");
    }
}

package com.netease.urs;

/**
 * SM4 cipher text with the key and the extra data it was made with.
 */
public class CipherResult {

    private final String firstKey;
    private final String secondKey;
    private final String data;

    public CipherResult(String firstKey, String secondKey, String data) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.data = data;
    }

    public String getFirstKey() {
        return firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public String getData() {
        return data;
    }
}

package com.netease.loginapi.util;

/**
 * Two 16-bit codes in one int: high half and low half.
 */
public final class CodeMerge {

    private CodeMerge() {
    }

    public static int merge(int high, int low) {
        return (high << 16) | (low & 0xffff);
    }

    public static int getHighCode(int code) {
        return code >>> 16;
    }

    public static int getLowCode(int code) {
        return code & 0xffff;
    }
}

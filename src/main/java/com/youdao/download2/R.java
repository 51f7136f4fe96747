package com.youdao.download2;

public final class R {
    /**
     * Prevent instantiate
     */
    private R() {
    }
}

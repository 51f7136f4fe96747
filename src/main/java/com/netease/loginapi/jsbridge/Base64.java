package com.netease.loginapi.jsbridge;

/**
 * Decoder of the SDK's encoded constants. Those constants are hidden strings and are not decoded:
 * decoding always fails, so callers take their empty fallback.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String encoded) {
        throw new UnsupportedOperationException("SDK constants are not decoded");
    }
}

package com.youdao.ydliveaddtion.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The signing digest of the live add-on requests: SHA-256 unless another algorithm is named, as
 * lower-case hex; an unknown algorithm gives an empty signature.
 */
public class WebSocketUtilsTest {

    @Test
    public void encryptDigestsAsHex() throws Exception {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                WebSocketUtils.INSTANCE.encrypt("abc", null));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                WebSocketUtils.INSTANCE.encrypt("abc", ""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", WebSocketUtils.INSTANCE.encrypt("abc", "MD5"));
        assertEquals("", WebSocketUtils.INSTANCE.encrypt("abc", "NO-SUCH-DIGEST"));
        assertEquals("000fff", WebSocketUtils.INSTANCE.bytes2Hex(new byte[]{0, 15, -1}));
    }
}

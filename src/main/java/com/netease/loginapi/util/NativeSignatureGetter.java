package com.netease.loginapi.util;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSException;

public class NativeSignatureGetter {

    private static byte[] HEX = "0123456789ABCDEF".getBytes();

    /**
     * A byte array from the native call becomes hex; an Integer is thrown as a runtime error with
     * that code; anything else, or null, is thrown with code -16.
     */
    public static String getSignature(Context ctx) {
        final Object obj = NELoginJni.getSignatureMd5Bytes(ctx.getApplicationContext(), NEConfig.isAllowMultipleSignatures());
        if (obj != null) {
            if (obj.getClass().isArray()) {
                byte[] result = (byte[]) obj;
                return bytesToHex(result);
            }

            if (obj instanceof Integer) {
                final int code = (int) obj;
                throw URSException.ofRuntime(code, "Get signature failed:" + code);
            }
        }
        throw URSException.ofRuntime(-16, "Signature result is null");
    }

    /**
     * The layout is not ordinary hex. All high digits come first and all low digits after, so
     * {0xAB, 0x01} gives "A0B1", not "AB01". Output is uppercase, and whatever compares it must
     * use the same layout.
     */
    private static String bytesToHex(byte[] bs) {
        byte[] r = new byte[bs.length * 2];

        /* for each byte v in bs:
             * the hex char of its high 4 bits is stored in r[i] (first half of r)
             * and the hex char of its low 4 bits in r[len + i] (second half of r)
             */
        for (int i = 0, len = bs.length, j = len; i < len; i++, j++) {
            int v = bs[i] & 0xff; //make sure v is not negative
            r[i] = HEX[v >> 4 & 0xf];
            r[j] = HEX[v & 0xf];
        }

        return new String(r);
    }
}

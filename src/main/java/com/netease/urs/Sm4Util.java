/*
 * Symmetric SM4 in CBC mode with padding. Both directions go through one process routine that
 * builds a new cipher per call, so the class has no shared cipher state. Keys and IVs travel as
 * hex text and cipher text as Base64. generateKey draws fresh 128-bit keys from the one shared
 * SecureRandom.
 */
package com.netease.urs;

import android.util.Base64;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * SM4/CBC/PKCS7 with hex key and iv and Base64 cipher text (SM4 from BouncyCastle).
 */
public final class Sm4Util {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Sm4Util() {
    }

    /**
     * 16 random bytes as 32 hex characters.
     */
    public static String generateKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return HexUtils.encode(key);
    }

    public static String encrypt(String key, String iv, String content) throws Exception {
        byte[] out = process(true, key, iv, content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String iv, String content) throws Exception {
        return new String(process(false, key, iv, Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static byte[] process(boolean encrypt, String key, String iv, byte[] input) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SM4Engine()));
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(HexUtils.decode(key)), HexUtils.decode(iv)));
        // getOutputSize gives an upper bound, so out may be longer than the real result. len
        // counts the bytes from processBytes plus those from doFinal, which handles the final
        // padded block.
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        int len = cipher.processBytes(input, 0, input.length, out, 0);
        len += cipher.doFinal(out, len);
        // Trimming to len matters on decrypt, where removing the padding leaves fewer bytes than
        // the buffer holds. For example, 16 cipher bytes that carry 5 plain bytes give len 5.
        byte[] result = new byte[len];
        System.arraycopy(out, 0, result, 0, len);
        return result;
    }
}

/*
 * Offers one stateless static call, so it can be used from any thread. Every failure on the way
 * surfaces as URSException 661003, with the original exception kept as the cause.
 */
package com.netease.urs;

import android.util.Base64;

import com.netease.urs.err.URSException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts values sent encrypted with the SDK's constant key (AES/ECB/PKCS5 with the key's MD5,
 * Base64 text).
 */
public final class ConstUtil {

    private ConstUtil() {
    }

    public static String decrypt(String content, String constKey) throws URSException {
        try {
            // MD5 always yields 16 bytes, so a key text of any length becomes an AES-128 key. A
            // null constKey throws and is reported as 661003.
            byte[] key = MessageDigest.getInstance("MD5").digest(constKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            // Base64.DEFAULT accepts text with or without line breaks. The decrypted bytes are
            // read as UTF-8.
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Catches everything, such as bad Base64, a wrong key that fails the padding check, or
            // a missing algorithm, so callers only ever handle URSException.
            throw URSException.create(661003, "常量密钥解密失败", e);
        }
    }
}

/*
 * Encrypts and decrypts text with AES-CBC, where both the key and the IV come from caller-supplied
 * strings. Both public calls build their cipher through one helper, so decrypt needs the same key
 * and iv texts that encrypt was given.
 */
package com.netease.urs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with a local key; key and iv are the MD5 of the given texts; Base64 cipher text.
 */
public final class LocalCipher {

    private LocalCipher() {
    }

    public static String encrypt(String message, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        // NO_WRAP keeps the Base64 on one line, which decrypt's Base64.DEFAULT also reads.
        return Base64.encodeToString(cipher.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String message, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(Base64.decode(message, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /**
     * One MessageDigest is used twice. digest() resets it after each call, so the IV hash does not
     * include the key text.
     */
    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
        // MD5 gives 16 bytes: exactly an AES-128 key, and one 16-byte CBC block for the IV.
        byte[] ivBytes = md5.digest(iv.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}

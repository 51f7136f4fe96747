/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns unwrapped Base64. The
 * key's UTF-8 bytes serve as both the key and the initialization vector. The key must therefore
 * encode to exactly 16 bytes, since the CBC vector must be one 16-byte block.
 */
package com.netease.loginapi.util.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with a 16-character key, which is also the iv; Base64 output.
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String content, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] keyBytes = key.getBytes("utf-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Because the key bytes double as the vector, the same content under the same key always
        // yields the same cipher text.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        // NO_WRAP keeps the result on one line, with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(content.getBytes("utf-8")), Base64.NO_WRAP);
    }
}

package com.netease.httpdns.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the SDK keeps in its shared preferences (AES/CBC, Base64 text). The key and
 * iv are taken from the MD5 of the preference file name.
 */
public final class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_SOURCE = "na_dns_sp";

    private AESUtil() {
    }

    /**
     * Null or empty text is returned as given; null when encryption fails.
     */
    public static String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            S.LOG.e("[AESUtil]encrypt error: ", e);
            return null;
        }
    }

    /**
     * Null or empty text is returned as given; null when the text cannot be decrypted.
     */
    public static String decrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            S.LOG.e("[AESUtil]decrypt error: ", e);
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(KEY_SOURCE.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(md5, "AES"), new IvParameterSpec(md5));
        return cipher;
    }
}

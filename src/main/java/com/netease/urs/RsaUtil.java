/*
 * Wraps one RSA encryption with a public key and one decryption with a private key. Each call
 * builds a fresh Cipher and KeyFactory, so no state is shared between calls. Every failure, from a
 * bad Base64 key to an oversized input, becomes a URSException with the code for its direction.
 */
package com.netease.urs;

import android.util.Base64;

import com.netease.urs.err.URSException;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1 with Base64 keys (X.509 public, PKCS#8 private) and Base64 cipher text.
 */
public final class RsaUtil {

    private RsaUtil() {
    }

    public static String encrypt(String content, String publicKey) throws URSException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            // The output is Base64 without line breaks. With PKCS#1 v1.5 padding, the UTF-8 plain
            // text can be at most the key size less 11 bytes. For a 2048-bit key that is 245
            // bytes.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw URSException.create(661002, "RSA加密失败", e);
        }
    }

    public static String decrypt(String content, String privateKey) throws URSException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            // DEFAULT decoding also accepts Base64 containing line breaks. The plain bytes are
            // read as UTF-8, mirroring encrypt.
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw URSException.create(661003, "RSA解密失败", e);
        }
    }
}

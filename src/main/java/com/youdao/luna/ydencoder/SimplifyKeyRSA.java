/*
 * Wraps RSA with PKCS#1 v1.5 padding around keys parsed once from Base64 text in the constructor.
 * Either key may be null, which gives an object that can only encrypt or only decrypt. A key that
 * fails to decode or parse is reported as IllegalArgumentException. Each call builds a fresh
 * Cipher, so an instance holds no cipher state between calls.
 */
package com.youdao.luna.ydencoder;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with keys given as Base64 text (X.509 public key, PKCS#8 private key): encrypts text to
 * Base64 with the public key and decrypts it with the private key.
 */
public class SimplifyKeyRSA {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    public SimplifyKeyRSA(String publicKey, String privateKey) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            this.publicKey = publicKey == null ? null
                    : factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            this.privateKey = privateKey == null ? null
                    : factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Bad RSA key", e);
        }
    }

    /**
     * With this padding the UTF-8 bytes of the text must fit in one block of key size minus 11
     * bytes, for example 245 bytes for a 2048-bit key; longer text fails in doFinal and comes out
     * as IllegalStateException.
     */
    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

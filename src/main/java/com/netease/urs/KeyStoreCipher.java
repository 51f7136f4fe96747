/*
 * Encrypts and decrypts short texts under an AES key that the Android KeyStore creates and holds,
 * so the key bytes never reach app code. generateKey must have run once for an alias before
 * encrypt or decrypt can use it.
 */
package com.netease.urs;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES/GCM with a key made and kept by the Android KeyStore; the cipher text is Base64 of iv and
 * data.
 */
public final class KeyStoreCipher {

    private static final String PROVIDER = "AndroidKeyStore";
    private static final int IV_LENGTH = 12;

    private KeyStoreCipher() {
    }

    public static void generateKey(Context context, String alias) throws Exception {
        // The key is made inside the AndroidKeyStore provider and stored under the alias. It is
        // limited to GCM with no padding, which matches the cipher used below.
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        generator.generateKey();
    }

    private static SecretKey key(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(PROVIDER);
        // load(null) must be called before the AndroidKeyStore can be read. getKey returns null
        // for an unknown alias, and encrypt or decrypt then throws.
        keyStore.load(null);
        return (SecretKey) keyStore.getKey(alias, null);
    }

    public static String encrypt(Context context, String alias, String message) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the KeyStore picks a fresh random one, read back with getIV. Each
        // call therefore gives different output for the same text.
        cipher.init(Cipher.ENCRYPT_MODE, key(alias));
        byte[] iv = cipher.getIV();
        byte[] data = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        // The output is the IV bytes followed by the cipher text with its 16-byte tag. For
        // example, a 5-byte message with a 12-byte IV gives 12 + 5 + 16 = 33 bytes before Base64.
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(Context context, String alias, String message) throws Exception {
        byte[] in = Base64.decode(message, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Takes the IV from the first IV_LENGTH bytes and expects a 128-bit tag, so it only reads
        // the layout encrypt writes. Altered input fails the tag check and throws.
        cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}

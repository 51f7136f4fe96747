/*
 * Encrypts a string with RSA PKCS#1 v1.5 padding under the account server public key from the SDK
 * configuration, and returns unwrapped Base64. The key is fetched from SDKManager at every call. A
 * RuntimeException while fetching it, an empty key, or a key that fails to decode or parse is each
 * reported as InvalidKeyException, so callers handle one exception type for every key problem.
 */
package com.netease.loginapi.util.encryption;

import android.text.TextUtils;
import android.util.Base64;

import com.netease.loginapi.SDKManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA encryption with the account server's public key of the initialised SDK.
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    public static String rsaEncode(String content) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        String publicKey;
        // Any runtime failure while reaching the configuration is treated the same as a missing
        // key.
        try {
            publicKey = SDKManager.obtain().getConfig().getURSServerPublicKey();
        } catch (RuntimeException e) {
            publicKey = null;
        }
        if (TextUtils.isEmpty(publicKey)) {
            throw new InvalidKeyException("No server public key: the SDK is not initialised");
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        } catch (java.security.spec.InvalidKeySpecException | IllegalArgumentException e) {
            throw new InvalidKeyException(e);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With PKCS#1 padding, the UTF-8 content may be at most the key size in bytes minus 11,
        // for example 117 bytes for a 1024-bit key; longer input makes doFinal throw
        // IllegalBlockSizeException.
        return Base64.encodeToString(cipher.doFinal(content.getBytes("utf-8")), Base64.NO_WRAP);
    }
}

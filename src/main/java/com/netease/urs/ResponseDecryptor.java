package com.netease.urs;

import com.netease.urs.err.URSException;

/**
 * The SDK's crypto: SM4 for bodies, RSA with the server, device-info, error-log and client keys,
 * the local product key, and the app signature.
 */
public interface ResponseDecryptor {

    /**
     * Decrypts a reply body; key and extra data come encrypted for the client key.
     */
    String decryptSm4(String key, String extraData, String content) throws URSException;

    /**
     * Encrypts with a fresh SM4 key and extra data, both returned with the cipher text.
     */
    CipherResult encryptSm4(String content) throws URSException;

    String encryptWithErrorLogKey(String content) throws URSException;

    String encryptWithServerKey(String content) throws URSException;

    String encryptWithDeviceKey(String content) throws URSException;

    String encryptWithProductKey(String content) throws URSException;

    String decryptWithProductKey(String content) throws URSException;

    String decryptWithConstKey(String content) throws URSException;

    String getSignatureMd5() throws URSException;
}

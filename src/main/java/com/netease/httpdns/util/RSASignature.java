/*
 * Decodes the key, builds an RSA public key from it and checks the signature with SHA1withRSA. A
 * malformed key, a malformed Base64 string or null content throws an exception instead of
 * returning false, so callers must handle both outcomes.
 */
package com.netease.httpdns.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public final class RSASignature {

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private RSASignature() {
    }

    /**
     * Checks a Base64 SHA1-with-RSA signature of the UTF-8 content against a Base64 X.509 public
     * key.
     */
    public static boolean verify(String publicKey, String content, String sign) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
        signature.initVerify(pubKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        // false means the inputs were well formed but the signature does not match the content
        // under this key.
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}

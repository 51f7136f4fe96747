/*
 * Unit-checks the SDK's standalone helpers one by one under Robolectric, with no server involved.
 * Password hashing and GZip run on fixed inputs, the signature check runs with a key pair made in
 * the test, IPv6 formatting runs on fixed addresses, and the native signature getter is expected
 * to throw UnsatisfiedLinkError.
 */
package com.netease.loginapi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.netease.loginapi.PasswordEncryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * The account SDK's small helpers: MD5 of passwords, GZip, RSA signature check, IPv6 hosts and
 * the app-signature digest (a native call).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void passwordIsSentAsItsMd5Hex() {
        // Expected values are lowercase 32-character hex digests; a null password gives null back
        // rather than an exception.
        assertEquals("9098b617171e5464c43a69093fed6963", PasswordEncryptor.encrypt("abc"));
        assertEquals("d47674ac2c7e54972b55dccb0338e717", PasswordEncryptor.encrypt(""));
        assertNull(PasswordEncryptor.encrypt(null));
    }

    @Test
    public void gzipRoundTrip() throws Exception {
        byte[] text = "account=13800000000&product=p".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        new GZipCompress().compress(new ByteArrayInputStream(text), zipped);
        // A GZIP stream starts with the magic byte 0x1f, which shows that compress wrote a real
        // gzip header.
        assertEquals(0x1f, zipped.toByteArray()[0] & 0xff);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // degzip is static, while compress needs an instance.
        GZipCompress.degzip(new ByteArrayInputStream(zipped.toByteArray()), plain);
        assertArrayEquals(text, plain.toByteArray());
    }

    @Test(expected = java.util.zip.ZipException.class)
    public void degzipRejectsPlainBytes() throws Exception {
        // Bytes without a gzip header make degzip throw ZipException instead of copying them
        // through.
        GZipCompress.degzip(new ByteArrayInputStream("not gzip".getBytes(StandardCharsets.UTF_8)), new ByteArrayOutputStream());
    }

    @Test
    public void signatureCheckAcceptsOnlyTheServersSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit pair on every run means only the signature made here can verify against
        // this public key.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1WithRSA");
        signer.initSign(pair.getPrivate());
        signer.update("idkey".getBytes(StandardCharsets.UTF_8));
        // The signature and the public key reach the helper in the same Base64 form that
        // Base64.DEFAULT produces.
        String sign = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        // A changed message or a malformed key gives false rather than an exception; the first
        // argument stays the same in all three calls.
        assertTrue(NetEaseSignUtil.verifySHA1withRSASigature("p", publicKey, sign, "idkey"));
        assertFalse(NetEaseSignUtil.verifySHA1withRSASigature("p", publicKey, sign, "idkey2"));
        assertFalse(NetEaseSignUtil.verifySHA1withRSASigature("p", "not a key", sign, "idkey"));
    }

    @Test
    public void ipv6HostsAreBracketedOnce() {
        // Brackets are added only when the flag is set and the host has colons; an already
        // bracketed host, an IPv4 host and an empty host come back unchanged.
        assertEquals("[2001:db8::1]", NEIPV6Util.formatIpv6(true, "2001:db8::1"));
        assertEquals("[2001:db8::1]", NEIPV6Util.formatIpv6(true, "[2001:db8::1]"));
        assertEquals("2001:db8::1", NEIPV6Util.formatIpv6(false, "2001:db8::1"));
        assertEquals("192.0.2.1", NEIPV6Util.formatIpv6(true, "192.0.2.1"));
        assertEquals("", NEIPV6Util.formatIpv6(true, ""));
    }

    @Test
    public void appSignatureNeedsTheNativeLibrary() {
        try {
            // Under Robolectric the native library is not loaded, so the call throws; if it ever
            // returned, fail() would end the test, since its AssertionError is not caught here.
            NativeSignatureGetter.getSignature(RuntimeEnvironment.getApplication());
            fail();
        } catch (UnsatisfiedLinkError expected) {
            // The SDK's native library is not part of the build.
        }
    }
}

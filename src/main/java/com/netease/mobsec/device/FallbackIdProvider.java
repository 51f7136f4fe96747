/*
 * Gets an identifier token from a service in another installed package and returns it, or null.
 * fetchRemoteToken checks that the package is installed, binds to a fixed component from a
 * background thread, and turns the binder into a ServiceStub2. It then hands that stub to
 * fetchTokenFromService, which sends this app's package name and the hex digest from
 * getSignatureHash to the stub's getToken. Exceptions along the way are caught and become null.
 * The package, component, action and digest algorithm names are built at run time by decode.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import java.security.MessageDigest;

public class FallbackIdProvider {

    /**
     * Algorithm name that getSignatureHash passes to MessageDigest.getInstance; it is computed
     * once, when the class loads.
     */
    public static final String digestAlgorithm =
            decode(new char[]{}, "");

    public static synchronized String fetchRemoteToken(Context context) {
        // Calls from the main looper thread get null straight away, so callers must use a
        // background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }

        boolean available;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    decode(new char[]{}, ""), 0);
            // getLongVersionCode exists from API 28 only. Either branch needs a version code of at
            // least 1. A missing package throws NameNotFoundException, which the catch turns into
            // unavailable.
            if (Build.VERSION.SDK_INT >= 28) {
                available = info != null && info.getLongVersionCode() >= 1;
            } else {
                //noinspection deprecation
                available = info != null && info.versionCode >= 1;
            }
        } catch (Exception e) {
            available = false;
        }

        if (!available) {
            return null;
        }
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decode(new char[]{},
                    ""), decode(new char[]{}, "")));
            intent.setAction(decode(new char[]{}, ""));
            BinderConnection connection = new BinderConnection();
            // When bindService returns false there is no binding, so this returns without
            // unbinding.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            try {
                IBinder binder = connection.takeBinder();
                ServiceStub2 stub;
                if (binder == null) {
                    stub = null;
                } else {
                    // Use the local implementation when the service runs in this process
                    IInterface local = binder.queryLocalInterface("");
                    // A binder from another process has no local interface, so it is wrapped in
                    // the generated Proxy, which sends each call over the binder.
                    stub = local instanceof ServiceStub2 ? (ServiceStub2) local
                            : new ServiceStub2.IdentifierAidl.Proxy(binder);
                }
                // The token is fetched before the finally block unbinds, so the stub is only used
                // while the connection is bound.
                return fetchTokenFromService(stub, context);
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    // Errors from unbinding are swallowed so they cannot replace a token that was
                    // already obtained.
                    context.unbindService(connection);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hex digest of the package's first signing certificate only. Returns null if the package is
     * not found, has no signatures, or the algorithm is unavailable.
     */
    public static String getSignatureHash(Context context, String packageName) {
        Signature[] signatures = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (Exception e) {
            // Ignore this exception
        }

        String hash = null;
        if (signatures != null && signatures.length > 0) {
            byte[] certificate = signatures[0].toByteArray();
            try {
                MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
                byte[] hashValue = digest.digest(certificate);
                StringBuilder builder = new StringBuilder();
                for (byte b : hashValue) {
                    // OR-ing with 0x100 forces three hex digits, and the last two are kept, which
                    // keeps leading zeros. For example 0x0a becomes "10a" and then "0a", and -1
                    // becomes 0x1ff, "1ff", then "ff".
                    builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                }
                hash = builder.toString();
            } catch (Exception e) {
                // Ignore this exception
            }
        }

        return hash;
    }

    /**
     * Returns null for a null stub, for any exception from the call, and for an empty token, so
     * callers only need to test for null.
     */
    public static String fetchTokenFromService(
            ServiceStub2 stub,
            Context context) {
        if (stub == null) {
            return null;
        }
        String result = null;
        try {
            String packageName = context.getPackageName();
            // The hash may be null, and it is passed on to getToken as it is.
            String packageSignature = getSignatureHash(context, packageName);
            result = stub.getToken(packageName,
                    packageSignature, decode(new char[]{}, ""));
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(result) ? null : result;
    }

    // Decodes an obfuscated string in place using the given key
    public static String decode(char[] chars, String key) {
        // Overwrites chars in place and returns a String of the result. Chars above 0xff are XORed
        // with the low byte of the key char. Other chars get a right-rotate by 1, have the index
        // added and XORed in, plus 35, another rotate, minus 221, a right-rotate by 3, then an XOR
        // with the key char. Every step is masked to 8 bits. The key repeats via i % length, so it
        // must be non-empty whenever chars is.
        int length = key.length();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > '\u00ff') {
                chars[i] = (char) ((c ^ 0xff & key.charAt(i % length)) & 0xffff);
            } else {
                int first = ((((c << 7 | c >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 35 & 0xff;
                int second = ((first << 7 & 0xff ^ first >> 1 & 0xff) & 0xff) - 221 & 0xff;
                chars[i] = (char) (((second << 5 & 0xff | second >> 3 & 0xff) & 0xff ^ key.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(chars);
    }
}

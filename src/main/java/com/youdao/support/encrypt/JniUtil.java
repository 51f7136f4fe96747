package com.youdao.support.encrypt;

/**
 * Request signing done in the app's native library. The library is not part of this build, so a
 * call fails with UnsatisfiedLinkError.
 */
public class JniUtil {

    public static native String Encrypt(String text);
}

package com.netease.mobsec.device;

import java.util.Arrays;

/**
 * Thrown when a native library is in none of the app's APKs for the device's ABIs.
 */
public class ApkLoadException extends RuntimeException {
    public ApkLoadException(String library, String[] abis, String[] foundNames) {
        super("Could not find '" + library + "'. Looked for: " + Arrays.toString(abis)
                + ", but only found: " + Arrays.toString(foundNames) + ".");
    }
}

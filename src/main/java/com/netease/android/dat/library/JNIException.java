/*
 * Checked exception carrying a message for DatManager's storage and native failures.
 */
package com.netease.android.dat.library;

public class JNIException extends Exception {

    public JNIException(String message) {
        super(message);
    }

}

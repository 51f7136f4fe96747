package com.netease.loginapi;

import com.netease.loginapi.util.MD5Util;

/**
 * Passwords are sent as their MD5 hex.
 */
public final class PasswordEncryptor {

    private PasswordEncryptor() {
    }

    public static String encrypt(String password) {
        return password == null ? null : MD5Util.convertToMd5(PasswordEncryptor.class.getSimpleName(), password);
    }
}

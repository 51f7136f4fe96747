// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect, vendor jar, not served): request codes and login keys.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_RESTORE_LANDSCAPE = "KEY_RESTORE_LANDSCAPE";
    public static final String KEY_RESPONSE = "key_response";
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
}

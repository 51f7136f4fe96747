package com.youdao.ydpush.pushcore.common;

/**
 * Push settings: the Huawei app id and token scope, and the debug switch the developer screen sets.
 */
public class PushConsts {
    public static final String HUAWEI_APP_ID = "";
    public static final String HUAWEI_TOKEN_SCOPE = "HCM";

    public static boolean PUSH_DEBUG = false;
}

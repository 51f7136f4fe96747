package com.youdao.ydtiku.util;

/**
 * Tells from an account's user id how it signed in: QQ and Weibo accounts carry their platform's
 * URS domain.
 */
public class AccountUtils {

    public static boolean isQQLogin(String userId) {
        return userId != null && userId.endsWith("@tencent.163.com");
    }

    public static boolean isSinaLogin(String userId) {
        return userId != null && userId.endsWith("@sina.163.com");
    }
}

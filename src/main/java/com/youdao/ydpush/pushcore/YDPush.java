package com.youdao.ydpush.pushcore;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;

/**
 * The app's push channel: the signed-in user the device's pushes are bound to. Login binds the
 * current account, logout unbinds it so no more pushes reach the old user.
 */
public class YDPush {
    private static volatile String sBoundUserId;

    private YDPush() {
    }

    public static void login() {
        YDBaseAccountInfo account = YDAccountInfoManager.getInstance();
        sBoundUserId = account == null ? null : account.getUserId();
    }

    public static void logout() {
        sBoundUserId = null;
    }

    public static String getBoundUserId() {
        return sBoundUserId;
    }
}

package com.youdao.ydaccount.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class LoginPkgUtil {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

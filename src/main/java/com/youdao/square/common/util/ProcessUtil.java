/*
 * Finds the name of the process the caller runs in, so the app's processes can be told apart.
 */
package com.youdao.square.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtil {

    /**
     * The name of this process, e.g. "com.youdao.square" or "com.youdao.square:push"; the
     * application's process name when the system gives none.
     */
    public static String getCurrentProcessName(Context context) {
        String name = null;
        // From Android P the framework reports the name directly. Older versions search the
        // running processes for this process id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing service or process list leaves the name null, and the fallback below then
            // applies.
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        // A null or empty name falls back to the manifest's process name, which for the default
        // process is the package name.
        return TextUtils.isEmpty(name) ? context.getApplicationInfo().processName : name;
    }
}

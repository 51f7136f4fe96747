/*
 * Brings the app's task back to the front when the app's process is not in the foreground;
 * isRunningForeground decides whether setTopApp needs to act.
 */
package com.youdao.ydliveplayer.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppMoveToFrontHelper {

    public static void setTopApp(Context context) {
        if (!AppMoveToFrontHelper.isRunningForeground(context)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Only the first 100 running tasks are scanned. The first task whose top activity
            // belongs to this package is moved to the front, and nothing happens if none matches.
            List<ActivityManager.RunningTaskInfo> taskList =activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    return;
                }
            }
            return;
        }
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if it has foreground importance and its name equals the
            // application's own process name.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Decides whether the current process is the app's main process by comparing its name with the
 * package name of the HttpDnsService context. On API 28 and later the name comes from the
 * platform. Otherwise it comes from /proc/self/cmdline, where the first NUL-ended field is the
 * process name.
 */
package com.netease.httpdns.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import com.netease.httpdns.HttpDnsService;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * True in the app's main process, whose name is the package name; also true before the SDK
     * has a context.
     */
    public static boolean isUIProcess() {
        Context context = HttpDnsService.getInstance().getContext();
        if (context == null) {
            return true;
        }
        String processName = currentProcessName();
        // A name that cannot be read counts as the main process, so failures lean toward true.
        return TextUtils.isEmpty(processName) || TextUtils.equals(processName, context.getPackageName());
    }

    private static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // Only the first 256 bytes are read, so a longer name is cut. An empty file makes read
            // return -1, the loop never runs, and the result is "".
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Static helpers for Android tasks: checking granted permissions through PackageManager, reading
 * the default display size, inflating layouts, testing whether an activity is destroyed, and
 * showing short formatted toasts. The methods keep no state and do not call one another; each
 * works only from the Context or Activity passed in.
 */
package com.netease.loginapi.ursuiwidget.tool;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.loginapi.expose.Reserved;

/**
 * Android系统相关的一些特定功能工具类.
 */
public class Androids implements Reserved {

    /**
     * 判断应用是否具有指定的权限
     * @param context Android应用上下文
     * @param permissions 由标准权限名称构成的可变参数组，如
     *                    {@link android.Manifest.permission}中的常量
     * @return 若均存在返回true, 否则false
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        // A null or empty permissions list passes, so the result is true; the loop stops at the
        // first permission that is not granted.
        if (permissions != null) {
            for (String p : permissions) {
                if (packageManager.checkPermission(p, packageName) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取手机尺寸
     * @param context Android应用上下文
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        // Fills a fresh Point with the display size in pixels, x as width and y as height.
        wm.getDefaultDisplay().getSize(screenSize);
        return screenSize;
    }


    /**
     * 根据布局的layout id填充视图
     * @param context 上下文
     * @param layoutId 布局的layout id
     * @param root 若不需要指定父容器使用{@code null}即可
     */
    public static <T> T inflate(Context context, int layoutId, ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so root only supplies layout parameters and the view is not added
        // to it; the unchecked cast means a wrong T fails at the caller's assignment.
        return (T)inflater.inflate(layoutId, root, false);
    }

    /**
     * 判断Activity是否已被销毁
     */
    public static boolean isActivityDestoryed(Activity activity) {
        // A null activity counts as destroyed, so one check covers both cases.
        if (activity == null) {
            return true;
        } else {
            return activity.isDestroyed();
        }
    }

    /**
     * 短时间提示框
     * @param context 上下文
     * @param formatMessage 提示文本
     * @param args 待格式化的参数
     */
    public static void shortToast(Context context, String formatMessage, Object... args) {
        // A null context skips the toast, but when context is set, String.format runs with
        // formatMessage and throws on a null or malformed pattern.
        if (context != null) {
            Toast.makeText(
                    context, String.format(formatMessage, args), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Makes an activity's status bar translucent and switches its text and icons between dark and
 * light. setStatusBarFontDark tries three mechanisms in a fixed order: an extra-flag call on a
 * vendor window class found by reflection, a vendor flag field on WindowManager.LayoutParams, and,
 * from API 23, the platform light-status-bar flag. Each reflective attempt catches its own
 * exceptions, so a device that lacks one mechanism still reaches the next.
 */
package com.youdao.ydtiku.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 透明状态栏
     *
     * @param activity activity
     */
    public static void setActivityTransparentStatusbar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 设置状态栏字体为深色
     *
     * @param isFontColorDark 深色背景需要反色显示
     * @param activity        activity
     */
    public static void setStatusBarFontDark(Activity activity, boolean isFontColorDark) {
        //MIUI
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            // The class is looked up by name at runtime; where it does not exist, forName throws
            // and the rest of this first block is skipped.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is read as a static value, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (isFontColorDark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                // Passes 0 where the dark branch passes the flag, with the flag as the second
                // argument in both calls.
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //MeiZu
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field drakFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // getDeclaredField can return non-public fields, so access is opened before either
            // field is read or written.
            drakFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int value = drakFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            if (isFontColorDark) {
                flags |= value;
            } else {
                flags &= ~value;
            }
            // The edited attributes take effect only once they are handed back through
            // setAttributes on the next line.
            meizuFlags.setInt(lp, flags);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isFontColorDark) {
            // Overwrites every other system UI visibility flag, whereas the light branch below
            // clears only the light-status-bar bit and keeps the rest.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

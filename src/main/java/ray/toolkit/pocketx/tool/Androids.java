package ray.toolkit.pocketx.tool;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * <p>
 * android tool box
 * </p>
 */
public class Androids implements Reserved {

    /**
     * <p>
     * 判断Activity是否已经销毁
     * </p>
     *
     * @param activity Activity对象
     * @return true表示Activity已销毁, false表示Activity未销毁
     */
    public static boolean isActivityDestoryed(Activity activity) {
        // Before API 17 isDestroyed() does not exist, so isFinishing() stands in, which is already
        // true while the Activity is still winding down.
        return activity == null ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity
                        .isDestroyed() : activity.isFinishing());
    }

    /**
     * 加载布局
     *
     * @param context 上下文
     * @param layout  布局ID
     * @param root    父容器
     * @param <T>     泛型
     * @return layout对应的View实例
     */
    public static <T> T inflate(Context context, int layout, ViewGroup root) {
        // Passing root only supplies layout params; false keeps the view unattached. The cast is
        // unchecked, so a wrong T fails at the caller's assignment.
        return (T) LayoutInflater.from(context).inflate(layout, root, false);
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context 上下文
     * @return 屏幕尺寸
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        //API 13及以上才支持getSize
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Below API 13 the point is returned as 0x0. getSize excludes system decorations such
            // as the navigation bar.
            windowManager.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize;
    }


    /**
     * 提示消息
     *
     * @param context 上下文
     * @param format  格式化字符串
     * @param args    格式化字符串参数
     */
    public static void shortToast(final Context context, final String format, final Object... args) {
        if (context == null) {
            return;
        }
        // String.format throws if format does not match args.
        Toast.makeText(context, String.format(format, args), Toast.LENGTH_SHORT).show();
    }

    /**
     * 检测权限
     *
     * @param permissions 系统权限
     * @return true表示权限已满足, false表示不满足
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        String pkg = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Null or empty permissions count as all granted.
        if (permissions != null) {
            for (String per : permissions) {
                if (pm.checkPermission(per, pkg) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}

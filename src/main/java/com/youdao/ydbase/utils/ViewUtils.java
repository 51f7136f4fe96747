/*
 * Static helpers for window and layout adjustments. They turn dark status-bar text on or off
 * through a reflective MIUI window hook plus system UI flags, read the status bar height, match a
 * device name against a fixed list, and widen the side margins of views on large screens. The
 * adaptPad methods look up views by id from an Activity or a View and read the screen width once.
 * They pass each view they find to padSetMargin, which reads the layout params according to the
 * parent type and picks margins by view class and id. The only shared state is the fixed device
 * list.
 */
package com.youdao.ydbase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.tools.DensityUtils;
import com.youdao.ydbase.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewUtils {

    /**
     * 魔改机列表
     */
    private static final List<String> boxList = new ArrayList<String>() {
        {
            // isContainedBox compares with exact, case-sensitive equals, so a name must match an
            // entry character for character.
            add("emdoor LDY-B5");
            add("ZTE ZXV10 S100V");
        }
    };

    /**
     * 设置MIUI状态栏深色模式
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            // The class, the flag field and setExtraFlags are all found by reflection, so on a
            // window without them one of these lookups throws and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is passed as the second argument in both branches; the first argument is
            // either the flag, which sets dark text, or 0, which clears it.
            if (darkmode) {
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏黑色字体
            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
            // True only means every reflective step ran without an exception.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 设置状态栏成需要的深色模式
     */
    public static void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        // This repeats setMiuiStatusBarDarkMode, but a failure is only printed, so the system UI
        // flags below are still applied on every device.
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkmode) {
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏黑色字体
            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int systemUIVisbility = 0;
        if (darkmode) {
            // The two values differ only in bit 0x2000; all other bits are the same in both
            // branches.
            systemUIVisbility = 0x00002500;
        } else {
            systemUIVisbility = 0x00000500;
        }

        // setSystemUiVisibility replaces the whole flag set, so any flags set earlier on the decor
        // view are dropped.
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUIVisbility);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, and then the height is
        // reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 判断是否为魔改机
     */
    public static Boolean isContainedBox(String boxName) {
        return boxList.contains(boxName);
    }

    /**
     * pad底部Drawable TabLayout适配
     */
    public static void adaptPadTab(HashMap<Integer, Drawable> containsAndDrawable, Activity activity) {
        // A null or empty map, or a null or finishing activity, leaves every button unchanged.
        if (containsAndDrawable == null || containsAndDrawable.size() <= 0) {
            return;
        }
        if (null == activity || activity.isFinishing()) {
            return;
        }
        for (Integer contains : containsAndDrawable.keySet()) {
            Drawable drawableBottom = containsAndDrawable.get(contains);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // from its minimum size first. The drawable is placed in the left slot.
            drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
            RadioButton radioButton = activity.findViewById(contains);
            radioButton.setCompoundDrawables(drawableBottom, null, null, null);
        }
    }

    /**
     * 通过Activity进行View的适配视图
     */
    public static void adaptPad(int contains, Activity activity) {
        // Ids of -1 or below, such as View.NO_ID, mean there is no view to adapt.
        if (contains <= -1) {
            return;
        }
        if (null == activity || activity.isFinishing()) {
            return;
        }
        View viewContains = activity.findViewById(contains);
        if (null == viewContains) {
            return;
        }

        // The screen width sets the 5% margins that padSetMargin computes.
        int maxWidth = DensityUtils.getScreenWidth(activity);
        padSetMargin(maxWidth, viewContains);

    }

    /**
     * 通过View进行View的适配视图
     */
    public static void adaptPadForOneView(int contains, View view) {
        if (contains <= -1) {
            return;
        }
        if (view == null) {
            return;
        }
        // As in adaptPad, a missing id is skipped.
        View viewContains = view.findViewById(contains);
        if (null == viewContains) {
            return;
        }
        // view.findViewById searches the view itself and its descendants, and the width comes from
        // that view's context.
        int maxWidth = DensityUtils.getScreenWidth(view.getContext());
        padSetMargin(maxWidth, viewContains);

    }

    /**
     * pad下多个View的边距适配（通过Activity查找）
     * 遇到找不到的View时结束适配
     */
    public static void adaptPadMargin(List<Integer> listContains, Activity activity) {
        if (listContains == null || listContains.size() <= 0) {
            return;
        }

        // The width is read once and shared by every id in the list.
        int maxWidth = DensityUtils.getScreenWidth(activity);

        for (int i = 0; i < listContains.size(); i++) {
            Integer contains = listContains.get(i);

            if (contains <= -1) {
                continue;
            }
            // A finishing activity skips each remaining id through continue instead of leaving the
            // loop.
            if (null == activity || activity.isFinishing()) {
                continue;
            }
            View viewContains = activity.findViewById(contains);

            // The first id with no view ends the whole loop. For ids [a, b, c] with b missing, a
            // is adapted but c is not.
            if (null == viewContains) {
                return;
            }

            padSetMargin(maxWidth, viewContains);

        }

    }

    /**
     * pad下多个View的边距适配（通过View查找）
     * 遇到找不到的View时结束适配
     */
    public static void adaptPadMarginByView(List<Integer> listContains, View view) {
        if (listContains == null || listContains.size() <= 0) {
            return;
        }

        // Unlike adaptPadMargin, there is no finishing check; only negative ids are skipped.
        int maxWidth = DensityUtils.getScreenWidth(view.getContext());

        for (int i = 0; i < listContains.size(); i++) {
            Integer contains = listContains.get(i);

            if (contains <= -1) {
                continue;
            }
            View viewContains = view.findViewById(contains);

            // As in adaptPadMargin, a missing view stops adaptation of all later ids.
            if (null == viewContains) {
                return;
            }

            padSetMargin(maxWidth, viewContains);

        }

    }

    /**
     * 按屏幕宽度的5%及特定View的固定值设置边距
     */
    public static void padSetMargin(int maxWidth, View viewContains) {
        // The view must already be attached to a ViewGroup parent, since the parent is cast
        // without a check.
        ViewGroup parent = (ViewGroup) viewContains.getParent();
        ViewGroup.MarginLayoutParams ll = null;
        // Each supported parent yields params that extend MarginLayoutParams. Any other parent
        // type leaves ll null, and the method returns without changes.
        if (parent instanceof RelativeLayout) {
            ll = (RelativeLayout.LayoutParams) viewContains.getLayoutParams();
        } else if (parent instanceof FrameLayout) {
            ll = (FrameLayout.LayoutParams) viewContains.getLayoutParams();
        } else if (parent instanceof LinearLayout) {
            ll = (LinearLayout.LayoutParams) viewContains.getLayoutParams();
        } else if (parent instanceof ConstraintLayout) {
            ll = (ConstraintLayout.LayoutParams) viewContains.getLayoutParams();
        } else if (parent instanceof CoordinatorLayout) {
            ll = (CoordinatorLayout.LayoutParams) viewContains.getLayoutParams();
        } else if (parent instanceof Toolbar) {
            ll = (Toolbar.LayoutParams) viewContains.getLayoutParams();
        }
        if (ll == null) {
            return;
        }
        // The branch is picked by view class first and then by id. Subclasses, such as a Button
        // under TextView, follow their base class branch.
        if (viewContains instanceof TextView) {
            if (viewContains.getId() == R.id.tv_total) {
                // setMargins overwrites all four margins, including any set in XML. With a 1600
                // width the left margin is 80. The cast truncates, so a 1999 width gives 99, not
                // 99.95.
                ll.setMargins((int) (maxWidth * 0.05), 0, 0, 0);
                viewContains.setLayoutParams(ll);
            } else if (viewContains.getId() == R.id.tv_header_title) {
                // The title gets the 5% margin plus 24 dp, for example 80 plus dpToPx(24) on a
                // 1600 width.
                ll.setMargins((int) (maxWidth * 0.05 + DensityUtils.dpToPx(viewContains.getContext(), 24)), 0, 0, 0);
                viewContains.setLayoutParams(ll);
            } else {
                // The top margin of 30 is passed through unchanged, unlike the dp values elsewhere
                // that go through dpToPx.
                ll.setMargins((int) (maxWidth * 0.05), 30, 0, 0);
                viewContains.setLayoutParams(ll);
            }
        } else if (viewContains instanceof ImageView) {
            if (viewContains.getId() == R.id.my_course_dot) {
                // A negative left margin moves the dot left onto the content before it, and the
                // top offset lowers it.
                ll.setMargins(DensityUtils.dpToPx(viewContains.getContext(), -32), DensityUtils.dpToPx(viewContains.getContext(), 14), 0, 0);
                viewContains.setLayoutParams(ll);
            } else if (viewContains.getId() == R.id.mine_dot || viewContains.getId() == R.id.im_dot) {
                ll.setMargins(DensityUtils.dpToPx(viewContains.getContext(), -24), DensityUtils.dpToPx(viewContains.getContext(), 12), 0, 0);
                viewContains.setLayoutParams(ll);
            } else {
                // Other images get only a right margin of 5% of the width.
                ll.setMargins(0, 0, (int) (maxWidth * 0.05), 0);
                viewContains.setLayoutParams(ll);
            }
        } else if (viewContains instanceof RecyclerView) {
            if (viewContains.getId() == R.id.recycler_view_service) {
                // Padding is cleared before the margins are set, so the service list loses its own
                // insets and keeps only a top margin of 24.
                viewContains.setPadding(0, 0, 0, 0);
                ll.setMargins(0, 24, 0, 0);
                viewContains.setLayoutParams(ll);
            } else {
                // Both sides get the same 5% margin; a 1200 width gives 60 left and 60 right.
                ll.setMargins((int) (maxWidth * 0.05), 0, (int) (maxWidth * 0.05), 0);
                viewContains.setLayoutParams(ll);
            }
        } else if (viewContains instanceof LinearLayout) {
            if (viewContains.getId() == R.id.normal_price_number_group) {
                ll.setMargins(0, DensityUtils.dpToPx(viewContains.getContext(), 18), 0, 0);
                viewContains.setLayoutParams(ll);
            } else {
                ll.setMargins((int) (maxWidth * 0.05), 0, (int) (maxWidth * 0.05), 0);
                viewContains.setLayoutParams(ll);
            }
        } else {
            if (viewContains.getId() == R.id.toolbar_header) {
                // Negative 16 dp on both sides lets the toolbar header extend past its parent's
                // horizontal edges.
                ll.setMargins(DensityUtils.dpToPx(viewContains.getContext(), -16), 0, DensityUtils.dpToPx(viewContains.getContext(), -16), 0);
                viewContains.setLayoutParams(ll);
            } else if (viewContains.getId() == R.id.course_detail_progress) {
                ll.setMargins((int) (maxWidth * 0.05), 0, 0, 0);
                viewContains.setLayoutParams(ll);
            } else {
                // Any view not matched above gets symmetric 5% side margins, and its top and
                // bottom margins are reset to zero.
                ll.setMargins((int) (maxWidth * 0.05), 0, (int) (maxWidth * 0.05), 0);
                viewContains.setLayoutParams(ll);

            }
        }
    }


}

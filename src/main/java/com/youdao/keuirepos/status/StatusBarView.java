/*
 * Sizes a plain view to the status bar's height, so it can act as a spacer under a transparent
 * status bar; the height comes from StatusbarUtils.
 */
package com.youdao.keuirepos.status;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youdao.keuirepos.util.StatusbarUtils;

/**
 *
 *@describe  通知栏View解决6.0以上透明状态栏问题
 *
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置statusbar高度
     *
     */
    public void setStatusBar(Activity activity) {
        if(activity == null || activity.isFinishing()) {
            return;
        }

        // The layout params are changed in place, so the view must already have them, as it does
        // once inflated or added to a parent; the null and finishing-activity check above makes
        // the call a no-op.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = StatusbarUtils.getStatusBarHeight(activity);
        setLayoutParams(layoutParams);
    }


    /**
     * 根据版本来设置是否是statusbar
     *
     */
    public void setStatusBarByVerM(Activity activity) {
        if(activity == null || activity.isFinishing()) {
            return;
        }

        // Below API 23 the view keeps whatever height its layout gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = StatusbarUtils.getStatusBarHeight(activity);
            setLayoutParams(layoutParams);
        }
    }
}

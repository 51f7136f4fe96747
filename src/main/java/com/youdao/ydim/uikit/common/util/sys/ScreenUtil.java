package com.youdao.ydim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Screen sizes in pixels, from the system display metrics.
 */
public class ScreenUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

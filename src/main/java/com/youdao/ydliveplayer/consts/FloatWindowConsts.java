/*
 * Shares an overlay request code and one static, app-wide list of open YDFloatWindowHelper
 * windows; clearFloatWindow asks each non-null entry to remove its window and skips the loop when
 * the list is empty.
 */
package com.youdao.ydliveplayer.consts;

import com.youdao.ydliveplayer.utils.YDFloatWindowHelper;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowConsts {
    public static final int REQUEST_OVER_LAY = 666;
    /**
     * 当前弹出的悬浮窗集合
     */
    public static List<YDFloatWindowHelper> floatWindows = new ArrayList<>();

    public static void clearFloatWindow() {
        if (!floatWindows.isEmpty()) {
            for (YDFloatWindowHelper window : floatWindows) {
                if (window != null) {
                    window.removeFlowWindow();
                }
            }
        }
    }
}

package com.youdao.ydliveplayer.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Layout values that the live player's layouts bind: a width (px or a LayoutParams constant) and
 * the relative-layout rule that puts a view against its parent's top edge.
 */
public class DatabindingHelper {

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setAlienParentTop(View view, boolean alien) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_TOP, alien ? RelativeLayout.TRUE : 0);
            view.setLayoutParams(params);
        }
    }
}

package com.youdao.ydplayerview.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout values that the layouts bind from dimension resources (px): height and margins, written
 * into the view's layout params.
 */
public class DatabindingHelper {

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setMarginRight(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }

    public static void setMarginBottom(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }
}

/*
 * Static setters that layout bindings call to change a view's height, margins or RelativeLayout
 * rules. Each setter reads the view's current layout params, edits one field in place and sets the
 * params back. If the params are missing or of a kind without that field, the call does nothing.
 */
package com.youdao.ydplayerview.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
        // The px value is truncated, not rounded, so 12.7 becomes 12.
        params.height = (int) height;
        // Setting the params back is what makes the view request a new layout; editing the object
        // alone would not.
        view.setLayoutParams(params);
    }

    public static void setMarginRight(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only MarginLayoutParams carry margins, so a view whose parent gives it plain
        // LayoutParams keeps its params unchanged.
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

    public static void setMarginLeft(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Relative-layout rules bound from the layouts: the view's place beside or below the view with
     * the given id (0 removes the rule), or against its parent's right edge.
     */
    public static void setLeftOf(View view, int id) {
        setRule(view, RelativeLayout.LEFT_OF, id);
    }

    public static void setRightOf(View view, int id) {
        setRule(view, RelativeLayout.RIGHT_OF, id);
    }

    public static void setLayoutBelow(View view, int id) {
        setRule(view, RelativeLayout.BELOW, id);
    }

    public static void setAlienParentRight(View view, boolean alien) {
        // false passes 0, which takes away any earlier alignment to the parent's right edge.
        setRule(view, RelativeLayout.ALIGN_PARENT_RIGHT, alien ? RelativeLayout.TRUE : 0);
    }

    /**
     * Shared by the four rule setters; a view whose params are not RelativeLayout ones is left as
     * it is.
     */
    private static void setRule(View view, int verb, int subject) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(verb, subject);
            view.setLayoutParams(params);
        }
    }
}

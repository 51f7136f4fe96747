package com.youdao.skrull;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads skin colours from the theme of the context it was made for: a skin sets its colours as
 * theme attributes (yd_color_*), and views ask for them by attribute.
 */
public class SKResourceHelper {

    private final Context context;

    private SKResourceHelper(Context context) {
        this.context = context;
    }

    /**
     * A helper bound to the given context's theme.
     */
    public static SKResourceHelper getInstance(Context context) {
        return new SKResourceHelper(context);
    }

    /**
     * The colour that the theme gives the attribute, following a colour resource reference.
     * An attribute the theme does not set gives 0 (transparent).
     */
    public int getColorByAttr(int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}

package com.youdao.ydplayerview.utils;

import android.content.res.Resources;

public class DpSpUtil {

    /**
     * Converts dp to whole pixels with the system display density, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

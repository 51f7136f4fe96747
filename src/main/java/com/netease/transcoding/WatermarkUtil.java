package com.netease.transcoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws a watermark onto a copy of a picture.
 */
final class WatermarkUtil {
    private WatermarkUtil() {
    }

    /**
     * dp to pixels on this device, rounded.
     */
    static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A new ARGB copy of src with watermark drawn with its top-left corner at x, y; src is left
     * as it is.
     */
    static Bitmap overlay(Bitmap src, Bitmap watermark, int x, int y) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(watermark, x, y, null);
        return result;
    }
}

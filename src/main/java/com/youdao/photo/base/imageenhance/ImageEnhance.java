package com.youdao.photo.base.imageenhance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

/**
 * Enhances a photo of a page for reading: contrast is raised around mid-grey and the image is
 * lightened, so paper turns whiter and ink darker. The work runs off the main thread.
 */
public class ImageEnhance {
    private static final float CONTRAST = 1.4f;
    private static final float BRIGHTNESS = 20f;

    /**
     * Enhances into a new bitmap; the source is left as it is. A null or recycled source is an
     * error.
     */
    public static void asyncEnhance(final Bitmap source, final EnhanceListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap result = enhance(source);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "image-enhance").start();
    }

    private static Bitmap enhance(Bitmap source) {
        if (source == null || source.isRecycled()) {
            throw new IllegalArgumentException("bitmap is null or recycled");
        }
        float offset = 128f * (1f - CONTRAST) + BRIGHTNESS;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                CONTRAST, 0, 0, 0, offset,
                0, CONTRAST, 0, 0, offset,
                0, 0, CONTRAST, 0, offset,
                0, 0, 0, 1, 0});
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}

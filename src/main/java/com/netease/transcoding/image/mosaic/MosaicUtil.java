package com.netease.transcoding.image.mosaic;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * Makes the pictures a mosaic brush paints with, each the size of the source.
 */
public final class MosaicUtil {

    /**
     * MOSAIC paints the mosaic picture in, ERASER brings the source back.
     */
    public enum MosaicMode {
        MOSAIC,
        ERASER
    }

    private MosaicUtil() {
    }

    /**
     * Square blocks of one colour each (the block's centre pixel), a block side being 1/32 of the
     * longer side and at least 4 pixels.
     */
    public static Bitmap createBaseMosaic(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int block = Math.max(4, Math.max(width, height) / 32);
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[width * height];
        for (int top = 0; top < height; top += block) {
            for (int left = 0; left < width; left += block) {
                int bottom = Math.min(top + block, height);
                int right = Math.min(left + block, width);
                int color = pixels[((top + bottom) / 2) * width + (left + right) / 2];
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        out[y * width + x] = color;
                    }
                }
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Frosted glass: every pixel takes a pixel from up to 1/64 of the longer side away, picked at
     * random.
     */
    public static Bitmap createGlassMosaic(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int radius = Math.max(2, Math.max(width, height) / 64);
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[width * height];
        Random random = new Random(width * 31L + height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = Math.max(0, Math.min(width - 1, x + random.nextInt(2 * radius + 1) - radius));
                int sy = Math.max(0, Math.min(height - 1, y + random.nextInt(2 * radius + 1) - radius));
                out[y * width + x] = pixels[sy * width + sx];
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}

/*
 * Builds a compression job through chained setters, and launch then runs it. launch posts onStart
 * to the main looper, a new thread scales and writes the bitmap, and onSuccess or onError is
 * posted back. All three calls go through the same main-thread Handler and onStart is queued
 * first, so a listener always sees onStart before the result. The worker reads the fields as it
 * runs, so they are set before launch.
 */
package com.youdao.photo.base.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses a bitmap into a JPEG file in a target directory, off the main thread: the image is
 * scaled down until its long side is at most 1280 px (960 px for lite compression) and written at
 * quality 75 (60 for lite).
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int LITE_MAX_SIDE = 960;
    private static final int QUALITY = 75;
    private static final int LITE_QUALITY = 60;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String targetDir;
    private Bitmap bitmap;
    private boolean liteCompress;
    private OnCompressListener compressListener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public Luban setLiteCompress(boolean liteCompress) {
        this.liteCompress = liteCompress;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    public void launch() {
        post(new Runnable() {
            @Override
            public void run() {
                if (compressListener != null) {
                    compressListener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = compress();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onSuccess(file);
                            }
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        // A missing or recycled bitmap becomes an IOException, so it reaches the listener as
        // onError rather than stopping the worker thread.
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IOException("no bitmap to compress");
        }
        int maxSide = liteCompress ? LITE_MAX_SIDE : MAX_SIDE;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = bitmap;
        if (longSide > maxSide) {
            // The scale keeps the aspect ratio: a 4000x3000 image gives 1280/4000 = 0.32 and
            // becomes 1280x960, or 960x720 with lite compression (scale 0.24).
            float scale = (float) maxSide / longSide;
            // Math.max keeps each side at least 1 px; for a 10000x1 strip, the height 0.128 would
            // otherwise round down to 0.
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dir = new File(targetDir);
        // A missing target directory is created, and failure to create it is an error; an unset
        // targetDir makes new File throw NullPointerException, which also ends in onError.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + targetDir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, liteCompress ? LITE_QUALITY : QUALITY, out);
        } finally {
            // Only the scaled copy is recycled; the caller's bitmap stays usable after
            // compression.
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
        return file;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

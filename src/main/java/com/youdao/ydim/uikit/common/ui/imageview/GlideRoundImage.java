/*
 * A Glide BitmapTransformation that rounds corners by a radius converted from dp to pixels once,
 * in the constructor. equals, hashCode and updateDiskCacheKey all depend only on that pixel
 * radius. Glide therefore treats two instances with the same radius as the same transformation and
 * reuses its cached results.
 */
package com.youdao.ydim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a picture's corners by the given dp.
 */
public class GlideRoundImage extends BitmapTransformation {

    private final int radius;

    public GlideRoundImage(Context context, int dp) {
        // Rounds to the nearest pixel. For example, density 1.5 and 5 dp give 7.5 + 0.5 = 8.0, so
        // the radius is 8.
        radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundImage && ((GlideRoundImage) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("GlideRoundImage" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideRoundImage" + radius).getBytes(Charset.forName("UTF-8")));
    }
}

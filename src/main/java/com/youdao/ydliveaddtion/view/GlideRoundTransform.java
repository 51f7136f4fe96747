/*
 * Glide transformation that first center-crops an image to the requested size, then redraws it
 * with rounded corners onto an ARGB_8888 bitmap, taken from the pool when one is available. The
 * corner radius is fixed in pixels at construction.
 */
package com.youdao.ydliveaddtion.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youdao.keuirepos.util.DensityUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop{

    private float radius = 10;

    public GlideRoundTransform(Context context){
        this(context,10);
    }

    public GlideRoundTransform(Context context,int dp){
        super();
        // Converts the dp argument through DensityUtils; the one-argument constructor passes 10.
        radius = DensityUtils.dpToPx(context,dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool,Bitmap toTransform,int outWidth,int outHeight){
        Bitmap bitmap = super.transform(pool,toTransform,outWidth,outHeight);
        return roundCrop(pool,bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if(source == null) return null;

        // Reuses a pooled bitmap of the same size when Glide has one, and allocates a new one
        // otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if(result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source,Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // The CLAMP shader paints the source only inside the round rect, so pixels beyond the
        // corners are not drawn.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String getId() {
        // Joins the class name with the rounded radius, e.g. a radius of 27.5 px gives the class
        // name followed by 28.
        return getClass().getName() + Math.round(radius);
    }
}

/*
 * Clips everything the image view draws to the view's bounds with 6dp rounded corners. The radius
 * is converted to pixels on every draw.
 */
package com.youdao.keuirepos.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class KECornersImageView extends AppCompatImageView {
    private static final float CORNER_DP = 6f;

    public KECornersImageView(Context context) {
        super(context);
    }

    public KECornersImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KECornersImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3.0 the 6dp corner becomes an 18 px radius.
        float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image and everything drawn after it on this
        // canvas is cut to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

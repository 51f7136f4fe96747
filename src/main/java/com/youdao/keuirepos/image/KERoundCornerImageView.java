/*
 * Image view that draws its content clipped to a rounded rectangle the size of the view. The
 * corner radius comes from the corner_radius attribute when inflated from layout, or from
 * setCornerRadius, and it defaults to 8.
 */
package com.youdao.keuirepos.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.youdao.keuirepos.R;

public class KERoundCornerImageView extends AppCompatImageView {
    //圆角默认半径
    private int radius = 8;

    public KERoundCornerImageView(Context context) {
        super(context);
    }

    public KERoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KERoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KERoundCornerImageView, defStyle, 0);
        // getDimension returns pixels as a float, and the int cast drops the fraction, so 10.5
        // becomes 10.
        radius = (int) ta.getDimension(R.styleable.KERoundCornerImageView_corner_radius, 8f);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip path is rebuilt on every draw from the current size and radius, so it follows
        // resizes and radius changes.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself be cut at the rounded corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setCornerRadius(int radius) {
        this.radius = radius;
        // invalidate causes a redraw so the new radius takes effect.
        invalidate();
    }
}

/*
 * Clips the image to a circle whose radius is half the smaller side, so a 200 by 120 view gets a
 * 60 px circle centred at (100, 60). onDraw clips, lets the image view draw, restores the canvas
 * and then strokes the ring. Both border setters invalidate, so a change shows on the next frame.
 */
package com.youdao.keuirepos.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to the largest circle centred in the view, with an optional
 * ring (border width in px, 0 for none) drawn on the circle's edge.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private int borderColor = Color.BLACK;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f;
        path.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        // The save and restore pair limits the clip to the image, so later drawing on this canvas
        // is not cut to the circle.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the circle. With radius 60 and width 4, the circle is drawn at
            // 58 and covers 56 to 60.
            canvas.drawCircle(w / 2f, h / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }
}

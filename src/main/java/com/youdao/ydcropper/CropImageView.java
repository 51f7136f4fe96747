/*
 * Shows the bitmap fit-centered. In ON mode only, it overlays two vertical and two horizontal
 * lines at one third and two thirds of the view. ON_TOUCH and OFF draw nothing extra here, and
 * setGuidelines asks for a redraw at once so a change shows right away.
 */
package com.youdao.ydcropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image being cropped; with guidelines ON it draws the rule-of-thirds lines over it.
 * The crop window is the whole image.
 */
public class CropImageView extends AppCompatImageView {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    private final Paint mGuidelinePaint = new Paint();
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // A white paint at partial opacity, so the image stays visible under the lines.
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(2f);
    }

    public Guidelines getGuidelines() {
        return mGuidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every mode other than ON stops after the plain image is drawn.
        if (mGuidelines != Guidelines.ON) return;
        float w = getWidth();
        // For a 300 x 600 view, the lines fall at x 100 and 200 and at y 200 and 400. They are
        // measured on the whole view, not on the bounds of the fitted image.
        float h = getHeight();
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(w * i / 3, 0, w * i / 3, h, mGuidelinePaint);
            canvas.drawLine(0, h * i / 3, w, h * i / 3, mGuidelinePaint);
        }
    }
}

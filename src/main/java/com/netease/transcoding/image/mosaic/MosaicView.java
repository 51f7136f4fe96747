/*
 * Every stroke is kept in picture coordinates. That lets compose paint the same result in two
 * places: on screen, where onDraw concatenates the fit-to-view matrix, and into a picture-sized
 * bitmap for getMosaicBitmap. onDraw also keeps the inverse matrix, which onTouchEvent uses to map
 * finger positions back into the picture. strokes and strokeModes are parallel lists: they are
 * filled together on each touch-down and cleared together when a new picture is set, so index i in
 * one matches index i in the other.
 */
package com.netease.transcoding.image.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.transcoding.PathStroke;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted into the view; finger strokes paint the mosaic picture over it, or in
 * eraser mode take it off again. getMosaicBitmap gives the result at the picture's own size.
 */
public class MosaicView extends View {
    private Bitmap background;
    private Bitmap mosaic;
    private int brushWidth = 30;
    private MosaicUtil.MosaicMode mode = MosaicUtil.MosaicMode.MOSAIC;
    private final List<PathStroke> strokes = new ArrayList<>();
    private final List<MosaicUtil.MosaicMode> strokeModes = new ArrayList<>();
    private PathStroke current;
    private final Matrix toView = new Matrix();
    /**
     * This is the identity until the first onDraw, so touches before then map one to one. Example:
     * a 1000x500 picture in a 500x500 view is scaled by 0.5 and shifted down 125, so a touch at
     * (250, 250) maps to picture point (500, 250).
     */
    private final Matrix toImage = new Matrix();

    public MosaicView(Context context) {
        super(context);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMosaicBackgroundResource(Bitmap bitmap) {
        background = bitmap;
        strokes.clear();
        strokeModes.clear();
        invalidate();
    }

    public void setMosaicResource(Bitmap bitmap) {
        mosaic = bitmap;
        invalidate();
    }

    /**
     * Brush width in picture pixels.
     */
    public void setMosaicBrushWidth(int width) {
        brushWidth = width;
    }

    public void setMosaicMode(MosaicUtil.MosaicMode mode) {
        this.mode = mode;
    }

    /**
     * The picture with every stroke so far applied, or null before a picture is set.
     */
    public Bitmap getMosaicBitmap() {
        if (background == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        compose(new Canvas(result));
        return result;
    }

    private void compose(Canvas canvas) {
        canvas.drawBitmap(background, 0, 0, null);
        if (mosaic == null || strokes.isEmpty()) {
            return;
        }
        // Strokes are drawn in order onto a transparent layer first. Mosaic strokes make pixels
        // opaque and eraser strokes clear them, so a later eraser removes an earlier mosaic
        // stroke, and a later mosaic stroke paints the area again.
        Bitmap layer = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (int i = 0; i < strokes.size(); i++) {
            PathStroke stroke = strokes.get(i);
            paint.setStrokeWidth(stroke.width);
            paint.setXfermode(strokeModes.get(i) == MosaicUtil.MosaicMode.ERASER
                    ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            layerCanvas.drawPath(stroke.path, paint);
        }
        Paint mosaicPaint = new Paint();
        // SRC_IN keeps the mosaic only where the layer is already opaque, that is, under the
        // mosaic strokes. The mosaic is stretched to the picture's size whatever its own size.
        mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        layerCanvas.drawBitmap(mosaic, null, new RectF(0, 0, background.getWidth(), background.getHeight()), mosaicPaint);
        canvas.drawBitmap(layer, 0, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background == null) {
            return;
        }
        toView.setRectToRect(new RectF(0, 0, background.getWidth(), background.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
        canvas.save();
        canvas.concat(toView);
        compose(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (background == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        toImage.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new PathStroke();
                current.path = new Path();
                // Width and mode are fixed at touch-down, so later setMosaicBrushWidth or
                // setMosaicMode calls change only new strokes. The width is in picture pixels: in
                // a view scaled by 0.5, a 30-pixel brush shows 15 pixels wide.
                current.width = brushWidth;
                current.path.moveTo(point[0], point[1]);
                strokes.add(current);
                strokeModes.add(mode);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                }
                break;
            // Up, cancel and any other action end the stroke; moves after that are ignored until
            // the next down.
            default:
                current = null;
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture. With no picture set,
        // the method returns false above and leaves the touch to other views.
        return true;
    }
}

/*
 * Shows a bitmap fitted and centred in the view, darkens it outside a crop frame, and cuts the
 * framed part out at bitmap resolution. setImageBitmap and onSizeChanged both run layoutImage,
 * which builds drawMatrix and imageRect, then resetFrame, which rebuilds frameRect from imageRect;
 * a new picture, size or finished rotation therefore discards the user's frame. A touch picks a
 * handle on ACTION_DOWN, and moveHandle keeps frameRect inside imageRect. crop(...).execute maps
 * the frame back through the inverse of drawMatrix, cuts the bitmap on a worker thread and answers
 * on the main thread.
 */
package com.youdao.keuirepos.cropview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.youdao.keuirepos.cropview.callback.CropCallback;

import java.io.OutputStream;

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame can be moved and, in
 * FREE mode, resized by its corners; the picture can be turned in quarter turns. crop() cuts out the
 * framed part at the picture's own resolution.
 */
public class CropImageView extends ImageView {

    /**
     * With FREE, the corners resize the frame and the inside moves it; findHandle checks corners
     * only in this mode.
     */
    public enum CropMode {
        FREE
    }

    /**
     * Signed values set the direction of the animated turn. ROTATE_180D and ROTATE_M180D end in
     * the same picture but turn opposite ways.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_M90D(-90), ROTATE_M180D(-180);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Which part of the frame the current gesture drags; it is set on ACTION_DOWN and cleared on
     * up or cancel.
     */
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MOVE = 1;
    private static final int HANDLE_LEFT_TOP = 2;
    private static final int HANDLE_RIGHT_TOP = 3;
    private static final int HANDLE_LEFT_BOTTOM = 4;
    private static final int HANDLE_RIGHT_BOTTOM = 5;

    /**
     * Maps bitmap pixels to view pixels; crop uses its inverse.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * The fitted picture's bounds in view coordinates; it is empty when there is no bitmap or no
     * size yet.
     */
    private final RectF imageRect = new RectF();
    /**
     * The crop frame in view coordinates, always kept within imageRect.
     */
    private final RectF frameRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half the side of a corner's touch square, in pixels.
     */
    private final float handleSize;
    private final float minFrameSize;
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private float initialFrameScale = 1f;
    private boolean hideFrame;
    /**
     * The angle drawn during a rotation; it returns to 0 when the turn is baked into the bitmap.
     */
    private float animatingAngle;
    private boolean animating;
    private int touchHandle = HANDLE_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 2 a corner reacts within 48 px and the frame keeps at least 80
        // px per side.
        handleSize = 24 * density;
        minFrameSize = 40 * density;
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** The share of the picture that a new frame covers, from 0.01 to 1. */
    public void setInitialFrameScale(float scale) {
        // Out-of-range values are clamped, so 0 gives 0.01 and 3 gives 1. The frame is rebuilt at
        // once, which drops the current one.
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
        resetFrame();
    }

    public void setHideFrame(boolean hideFrame) {
        this.hideFrame = hideFrame;
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayPaint.setColor(color);
        invalidate();
    }

    /** The frame in this view's coordinates. */
    public RectF getFrameRect() {
        // Returns the live field, so a caller that changes it moves the frame without a redraw.
        return frameRect;
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The field is stored before layoutImage, which reads it to fit the picture.
        bitmap = bm;
        super.setImageBitmap(bm);
        layoutImage();
        resetFrame();
    }

    /** Turns the picture by the given quarter turns, animated over durationMillis. */
    public void rotateImage(final RotateDegrees degrees, int durationMillis) {
        // Ignored while a turn runs, so two rotations never overlap and the second one is dropped,
        // not queued.
        if (bitmap == null || animating) {
            return;
        }
        // The canvas is turned around the view centre; the bitmap itself stays unrotated until the
        // end.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, degrees.getValue());
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatingAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Cleared before setImageBitmap so the new picture draws upright. A new rotated
                // bitmap is made, then relaid out with a fresh frame.
                animating = false;
                animatingAngle = 0f;
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees.getValue());
                setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            }
        });
        animating = true;
        animator.start();
    }

    /** A crop of the framed part; saveUri, when not null, also receives it as a JPEG. */
    public CropRequest crop(Uri saveUri) {
        return new CropRequest(saveUri);
    }

    public class CropRequest {
        private final Uri saveUri;

        CropRequest(Uri saveUri) {
            this.saveUri = saveUri;
        }

        public void execute(final CropCallback callback) {
            // Bitmap and frame are copied on the calling thread, so later changes to the view do
            // not affect this crop.
            final Bitmap source = bitmap;
            final RectF area = new RectF(frameRect);
            final Matrix inverse = new Matrix();
            drawMatrix.invert(inverse);
            inverse.mapRect(area);
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (source == null || source.isRecycled()) {
                            throw new IllegalStateException("no image to crop");
                        }
                        // Worked example: a 1000×500 bitmap in a 500×500 view with a frame of
                        // (50,150,450,350) maps back to left 100, top 50, width 800 and height
                        // 400. The clamps keep the region inside the bitmap with at least one
                        // pixel each way.
                        int left = clamp((int) area.left, 0, source.getWidth() - 1);
                        int top = clamp((int) area.top, 0, source.getHeight() - 1);
                        int width = clamp((int) area.width(), 1, source.getWidth() - left);
                        int height = clamp((int) area.height(), 1, source.getHeight() - top);
                        final Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
                        if (saveUri != null) {
                            // The stream is closed by try-with-resources. Any failure to open or
                            // write it goes to onError, and onSuccess is then not called.
                            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                                cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            }
                        }
                        // Both outcomes are posted to the main looper, so the callback never runs
                        // on the worker thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(cropped);
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }, "crop-image").start();
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetFrame();
    }

    /** Fits the picture into the view, centred. */
    private void layoutImage() {
        // Resetting first leaves an empty imageRect, and so an empty frame, when there is nothing
        // to fit.
        drawMatrix.reset();
        imageRect.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Worked example: a 1000×500 bitmap in a 500×500 view gives scale min(0.5, 1) = 0.5, drawn
        // 500×250 and shifted down 125, so imageRect is (0,125,500,375).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawMatrix.mapRect(imageRect);
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) {
            frameRect.setEmpty();
        } else {
            // With initialFrameScale 0.8 and imageRect (0,125,500,375), dx is 50 and dy is 25,
            // which gives the centred frame (50,150,450,350).
            float dx = imageRect.width() * (1 - initialFrameScale) / 2f;
            float dy = imageRect.height() * (1 - initialFrameScale) / 2f;
            frameRect.set(imageRect.left + dx, imageRect.top + dy, imageRect.right - dx, imageRect.bottom - dy);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        // Rotation applies only to the picture; the frame and overlay are skipped while animating.
        canvas.rotate(animatingAngle, getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        canvas.restore();
        if (animating || frameRect.isEmpty()) {
            return;
        }
        // The outer rectangle is clockwise and the inner one counter-clockwise, so under the
        // default winding fill the frame's inside is left undarkened.
        Path outside = new Path();
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(frameRect, Path.Direction.CCW);
        canvas.drawPath(outside, overlayPaint);
        if (!hideFrame) {
            canvas.drawRect(frameRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || frameRect.isEmpty() || animating) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchHandle = findHandle(x, y);
                lastX = x;
                lastY = y;
                // Returning false when no handle is hit lets the gesture go elsewhere, and this
                // view then gets no further moves for it.
                return touchHandle != HANDLE_NONE;
            case MotionEvent.ACTION_MOVE:
                moveHandle(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchHandle = HANDLE_NONE;
                return true;
            default:
                return false;
        }
    }

    private int findHandle(float x, float y) {
        if (cropMode == CropMode.FREE) {
            // Corners are tested in this order, so when a small frame makes the touch squares
            // overlap, left-top wins over the others.
            if (near(x, y, frameRect.left, frameRect.top)) return HANDLE_LEFT_TOP;
            if (near(x, y, frameRect.right, frameRect.top)) return HANDLE_RIGHT_TOP;
            if (near(x, y, frameRect.left, frameRect.bottom)) return HANDLE_LEFT_BOTTOM;
            if (near(x, y, frameRect.right, frameRect.bottom)) return HANDLE_RIGHT_BOTTOM;
        }
        return frameRect.contains(x, y) ? HANDLE_MOVE : HANDLE_NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= handleSize && Math.abs(y - py) <= handleSize;
    }

    private void moveHandle(float dx, float dy) {
        switch (touchHandle) {
            case HANDLE_MOVE:
                // Each delta is limited so the frame stops at the image edge. With frame left 50
                // and image left 0, dx can go no lower than -50.
                dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
                dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
                frameRect.offset(dx, dy);
                break;
            case HANDLE_LEFT_TOP:
                // Each dragged edge stays within the image and at least minFrameSize from the
                // opposite edge, so the frame cannot flip or vanish.
                frameRect.left = Math.max(imageRect.left, Math.min(frameRect.right - minFrameSize, frameRect.left + dx));
                frameRect.top = Math.max(imageRect.top, Math.min(frameRect.bottom - minFrameSize, frameRect.top + dy));
                break;
            case HANDLE_RIGHT_TOP:
                frameRect.right = Math.min(imageRect.right, Math.max(frameRect.left + minFrameSize, frameRect.right + dx));
                frameRect.top = Math.max(imageRect.top, Math.min(frameRect.bottom - minFrameSize, frameRect.top + dy));
                break;
            case HANDLE_LEFT_BOTTOM:
                frameRect.left = Math.max(imageRect.left, Math.min(frameRect.right - minFrameSize, frameRect.left + dx));
                frameRect.bottom = Math.min(imageRect.bottom, Math.max(frameRect.top + minFrameSize, frameRect.bottom + dy));
                break;
            case HANDLE_RIGHT_BOTTOM:
                frameRect.right = Math.min(imageRect.right, Math.max(frameRect.left + minFrameSize, frameRect.right + dx));
                frameRect.bottom = Math.min(imageRect.bottom, Math.max(frameRect.top + minFrameSize, frameRect.bottom + dy));
                break;
            default:
                break;
        }
    }
}

/*
 * Draws the image clipped to a rounded rectangle and, when enabled, strokes a rounded border
 * around it. onSizeChanged stores the size and computes the corner radii and rectangles from the
 * current cornerRadius and borderWidth. onDraw then draws the shrunken image into an offscreen
 * layer, erases everything outside the rounded shape, and finally strokes the border. Radii and
 * rectangles are recomputed only on a size change, so setter calls made after layout reach them
 * only when the size next changes. One path and one paint serve both the clipping and the border
 * and are reset before each use.
 */
package com.youdao.ydliveaddtion.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <pre>
 * Description: 带边框的圆角imageView
 * </pre>
 */

public class RoundCornerImageView extends AppCompatImageView {


    //控件的宽度
    private int width;
    //控件的高度
    private int height;


    //边框宽度
    private int borderWidth;
    //边框颜色
    private int borderColor;

    //是否绘制边框
    private boolean isBorder;

    //圆角半径
    private int cornerRadius;

    private Path path = new Path();

    private Paint paint = new Paint();

    //边框圆角半径，8个值，每个值代表一个角（x,y确定一个角，四个角总共8个值）
    private float[] borderRadii = new float[8];
    //内部图片圆角半径矩阵，四个角总共8个值，每个值代表一个角（x,y确定一个角）
    private float[] srcRadii = new float[8];

    //边框圆角矩形坐标范围
    private RectF borderRectF = new RectF();

    //内部图片圆角矩形坐标范围
    private RectF srcRectF = new RectF();

    /**
     * DST_OUT clears the drawn image wherever the inversely filled rounded path is painted, that
     * is outside the round rectangle, which clips the image to the round rectangle.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Width and height must be assigned first, because the rectangle methods read them.
        calculateRadius();
        initBorderRectF();
        initSrcRectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer is needed so that DST_OUT clears only the image and not what lies
        // behind the view.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        //对画布缩放，以view中心为中心，缩小为宽度等于view宽度减去2倍border宽度、高度等于view高度减去2倍border宽度的矩形，为边框留出空间
        canvas.scale((width - borderWidth * 2) * 1.0f / width,
                (height - borderWidth * 2) * 1.0f / height, width / 2f, height / 2f);
        //先调用父类的绘制，再绘制自己的内容（后画的会叠加在先画的之上）
        super.onDraw(canvas);

        paint.reset();
        path.reset();
        //四个角所代表的圆半径
        path.setFillType(Path.FillType.INVERSE_WINDING);
        // srcRectF covers the whole view but is drawn under the scale, so the rounded shape
        // follows the shrunken image.
        path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        canvas.drawPath(path, paint);
        // Clearing the xfermode lets the border stroke, drawn after restore, paint normally.
        paint.setXfermode(null);
        // The path is reused for the border, which needs ordinary filling rather than the inverse
        // fill.
        path.setFillType(Path.FillType.WINDING);

        canvas.restore();

        //再绘制边框
        if (isBorder) {
            drawBorders(canvas);
        }
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * This is the only method here that sets isBorder.
     */
    public void setBorder(int cornerRadius, int borderWidth, int borderColor) {
        this.isBorder = true;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
    }

    private void drawBorders(Canvas canvas) {
        drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);

    }

    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF rectF, float[] radii) {
        initBorderPaint(borderWidth, borderColor);
        // initBorderPaint has already reset the path, so only this rectangle is stroked.
        path.addRoundRect(rectF, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);

    }

    private void initBorderPaint(int borderWidth, int borderColor) {
        //重复调用调用addPath的话会一直累加。
        //所以根据需求自行调reset，比如这里需要每个路径画完后将其重置
        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        //只显示边框，不显示内容
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 计算边框圆角和内部图片圆角半径
     */
    private void calculateRadius() {
        for (int i = 0; i < borderRadii.length; i++) {
            borderRadii[i] = cornerRadius;
            //-border是让图片的边界，在边框center这条线上
            srcRadii[i] = cornerRadius - borderWidth / 2f;
        }
    }

    private void initBorderRectF() {
        // Insetting by half the stroke keeps the centred stroke inside the view: with borderWidth
        // 4 the rectangle starts at 2 and the stroke covers 0 to 4.
        borderRectF.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
    }

    private void initSrcRectF() {
        srcRectF.set(0, 0, width, height);
    }
}

/*
 * Draws the image scaled to fill the view, clips it to a rounded rectangle, then strokes a rounded
 * border on top. Radius, border colour and border width come from XML attributes or from defaults.
 * The border setters rebuild the border Paint and invalidate. Each onDraw converts the drawable to
 * a bitmap, stretches it to the view size, masks it in getRoundBitmap, draws it at the origin, and
 * strokes the border inside the clip bounds inset by one pixel.
 */
package com.youdao.ydliveplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.youdao.ydchatroom.util.SystemUtil;
import com.youdao.ydimage.YDNetworkImageView;
import com.youdao.ydliveplayer.R;

public class RoundRectImageView extends YDNetworkImageView {

	private Context mContext = null;

	// 图片画笔
	private final Paint mPaint = new Paint();
	// 圆角弧度
	private float mRadius = 0;
	// 边框宽度，单位px
	private float mBorderWidth = 0;
	// 边框颜色
	private int mBorderColor = 0;
	// 边框画笔
	private Paint mBorderPaint = null;

	public RoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		// attrs.xml中定义的属性的访问
		init(context, attrs);
		mBorderPaint = getBorderPaint(mBorderColor, mBorderWidth);
	}

	/**
	 * getDimension returns pixels. With attrs, the defaults are radius 40, red and width 2.
	 * Without attrs, the defaults are radius 3, width 1 and the key_collect_green colour.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);

			mRadius = t.getDimension(R.styleable.RoundRectImageView_roundRadius, 40);
			mBorderColor = t.getColor(R.styleable.RoundRectImageView_roundBorderColor, Color.RED);
			mBorderWidth = t.getDimension(R.styleable.RoundRectImageView_roundBorderWidth, 2);

			t.recycle();
		} else {
			// 默认值
			mRadius = 3;
			mBorderWidth = 1;
			mBorderColor = ContextCompat.getColor(context, R.color.key_collect_green);
		}
	}

	/**
	 * 设置边框宽度
	 * 
	 * @param resId 边框宽度，单位dp
	 */
	public void setBorderWidth(float resId) {

		if (mContext == null) { return; }

		// The argument is in dp and is converted to pixels. The paint is rebuilt because the
		// stroke width is fixed inside it.
		mBorderWidth = SystemUtil.dip2px(mContext, resId);
		// 重新绘制边框
		mBorderPaint = getBorderPaint(mBorderColor, mBorderWidth);
		invalidate();
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param resId 颜色资源id
	 */
	public void setBorderColor(int resId) {

		if (mContext == null) { return; }

		mBorderColor = ContextCompat.getColor(mContext, resId);
		// 重新绘制边框
		mBorderPaint = getBorderPaint(mBorderColor, mBorderWidth);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();

		if (drawable == null) {
			super.onDraw(canvas);
		} else {
			Bitmap b = drawableToBitmap(drawable);

			if (b == null) { return; }

			// 图片
			b = getRoundBitmap(scaleBitmap(b));
			// getRoundBitmap leaves an SRC_IN Xfermode on mPaint, so it is reset before the final
			// draw onto the view canvas.
			mPaint.reset();
			canvas.drawBitmap(b, 0, 0, mPaint);

			if (b != null && !b.isRecycled()) {
				b.isRecycled();
			}

			if (b != null && !b.isRecycled()) {
				b.isRecycled();
				b = null;
			}

			// 边框
			RectF rect = getBorderLineRectF(canvas);
			// The stroke is centred on the rectangle outline, so half of its width lies outside
			// the inset rectangle and can be cut by the clip.
			canvas.drawRoundRect(rect, mRadius, mRadius, mBorderPaint);
		}
	}

	/**
	 * Draws a black rounded rectangle onto a transparent ARGB_8888 bitmap. It then draws the
	 * source with SRC_IN, so only pixels under the mask keep the image and the corners stay
	 * transparent.
	 */
	private Bitmap getRoundBitmap(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Rect ra = new Rect(0, 0, w, h);
		Rect ra2 = new Rect(0, 0, w, h);
		RectF rf = new RectF(0, 0, w, h);

		Canvas canvas = new Canvas(b);
		mPaint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		mPaint.setColor(Color.BLACK);

		// 先画一个遮罩（mask）
		canvas.drawRoundRect(rf, mRadius, mRadius, mPaint);

		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, ra, ra2, mPaint);
		return b;
	}

	/**
	 * Width and height are scaled independently, so aspect ratio is not kept. For example, a
	 * 200x100 bitmap in a 400x400 view gets factors 2 and 4 and becomes 400x400.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap) {
		int originWidth = bitmap.getWidth();
		int originHeight = bitmap.getHeight();
		float sx = getWidth();
		float sy = getHeight();
		float scaleWidth = sx / originWidth;
		float scaleHeight = sy / originHeight;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
		return result;
	}

	/**
	 * Clip bounds are shrunk by one pixel on every side. For example, a 0,0,100,100 clip becomes
	 * 1,1,99,99.
	 */
	private RectF getBorderLineRectF(Canvas canvas) {
		Rect rect = canvas.getClipBounds();

		// 边框区域向内收缩1像素
		rect.left = rect.left + 1;
		rect.top = rect.top + 1;
		rect.right = rect.right - 1;
		rect.bottom = rect.bottom - 1;

		RectF rectF = new RectF(rect);
		return rectF;
	}

	private Paint getBorderPaint(int color, float width) {
		Paint paint = new Paint();

		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(width);

		return paint;
	}

	/**
	 * Returns a BitmapDrawable's own bitmap when it has one. Otherwise it renders the drawable
	 * into a new bitmap at its intrinsic size. If either intrinsic dimension is not positive, as
	 * with a colour drawable, it uses a 1x1 bitmap.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) drawable;
			if (bd.getBitmap() != null) { return bd.getBitmap(); }
		}
		Bitmap bitmap;
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}
}

package com.youdao.square.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a picture under a round clip window (clipBorder, a centred square) with the rest masked;
 * the picture can be dragged and pinched but always covers the window. clip() gives the part of
 * the picture inside the window.
 */
class ClipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val clipBorder = Rect()
    private val mMatrix = Matrix()
    private var mBitmap: Bitmap? = null
    private var mMinScale = 1f
    private var mLastX = 0f
    private var mLastY = 0f
    private val mMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepCovering()
            invalidate()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = minOf(w, h) - 2 * (24 * resources.displayMetrics.density).toInt()
        val left = (w - side) / 2
        val top = (h - side) / 2
        clipBorder.set(left, top, left + side, top + side)
        mBitmap?.let { fit(it) }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        mBitmap = bm
        super.setImageBitmap(bm)
        bm?.let { fit(it) }
    }

    private fun fit(bitmap: Bitmap) {
        if (clipBorder.isEmpty || bitmap.width == 0 || bitmap.height == 0) return
        mMinScale = maxOf(clipBorder.width().toFloat() / bitmap.width, clipBorder.height().toFloat() / bitmap.height)
        mMatrix.reset()
        mMatrix.postScale(mMinScale, mMinScale)
        mMatrix.postTranslate(
            clipBorder.centerX() - bitmap.width * mMinScale / 2,
            clipBorder.centerY() - bitmap.height * mMinScale / 2
        )
        imageMatrix = mMatrix
    }

    /**
     * Scales up to the smallest size that covers the window and moves the picture back over it.
     */
    private fun keepCovering() {
        val bitmap = mBitmap ?: return
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        mMatrix.mapRect(rect)
        if (rect.width() < clipBorder.width() || rect.height() < clipBorder.height()) {
            val s = maxOf(clipBorder.width() / rect.width(), clipBorder.height() / rect.height())
            mMatrix.postScale(s, s, clipBorder.exactCenterX(), clipBorder.exactCenterY())
            rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            mMatrix.mapRect(rect)
        }
        var dx = 0f
        var dy = 0f
        if (rect.left > clipBorder.left) dx = clipBorder.left - rect.left
        if (rect.right < clipBorder.right) dx = clipBorder.right - rect.right
        if (rect.top > clipBorder.top) dy = clipBorder.top - rect.top
        if (rect.bottom < clipBorder.bottom) dy = clipBorder.bottom - rect.bottom
        mMatrix.postTranslate(dx, dy)
        imageMatrix = mMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.x
                mLastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val keep = if (event.actionIndex == 0) 1 else 0
                mLastX = event.getX(keep)
                mLastY = event.getY(keep)
            }
            MotionEvent.ACTION_MOVE -> if (!mScaleDetector.isInProgress && event.pointerCount == 1) {
                mMatrix.postTranslate(event.x - mLastX, event.y - mLastY)
                mLastX = event.x
                mLastY = event.y
                keepCovering()
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (clipBorder.isEmpty) return
        val hole = Path().apply {
            addCircle(clipBorder.exactCenterX(), clipBorder.exactCenterY(), clipBorder.width() / 2f, Path.Direction.CW)
        }
        val mask = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            fillType = Path.FillType.EVEN_ODD
            addPath(hole)
        }
        canvas.drawPath(mask, mMaskPaint)
        canvas.drawPath(hole, mBorderPaint)
    }

    /**
     * The picture inside the clip window, at window size.
     */
    fun clip(): Bitmap {
        val out = Bitmap.createBitmap(clipBorder.width(), clipBorder.height(), Bitmap.Config.ARGB_8888)
        val bitmap = mBitmap ?: return out
        val canvas = Canvas(out)
        canvas.translate(-clipBorder.left.toFloat(), -clipBorder.top.toFloat())
        canvas.drawBitmap(bitmap, mMatrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }
}

package com.youdao.takephotoupload.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Avatar clipping: the picture can be moved and zoomed under a square window centred in the view;
 * clip() cuts out what the window shows. The picture always covers the window.
 */
class ClipViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val horizontalPadding = 30 * resources.displayMetrics.density
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }
    private val imageMatrix = Matrix()
    private val clipRect = RectF()
    private var bitmap: Bitmap? = null
    private var lastX = 0f
    private var lastY = 0f
    private val shadowPaint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepCovering()
            return true
        }
    })

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    fun setImageSrc(bytes: ByteArray?) {
        bytes ?: return
        setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    fun setImageSrc(uri: Uri?) {
        uri ?: return
        setBitmap(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) })
    }

    /**
     * The part of the picture inside the clip window, at the picture's own resolution.
     */
    fun clip(): Bitmap {
        val source = bitmap ?: throw IllegalStateException("no image to clip")
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val area = RectF(clipRect)
        inverse.mapRect(area)
        val left = area.left.toInt().coerceIn(0, source.width - 1)
        val top = area.top.toInt().coerceIn(0, source.height - 1)
        val width = area.width().toInt().coerceIn(1, source.width - left)
        val height = area.height().toInt().coerceIn(1, source.height - top)
        return Bitmap.createBitmap(source, left, top, width, height)
    }

    private fun setBitmap(newBitmap: Bitmap?) {
        bitmap = newBitmap ?: return
        imageView.setImageBitmap(newBitmap)
        if (width > 0) fitImage() else post { fitImage() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = w - 2 * horizontalPadding
        clipRect.set(horizontalPadding, (h - side) / 2, w - horizontalPadding, (h + side) / 2)
        fitImage()
    }

    /** Scales the picture to just cover the window and centres it there. */
    private fun fitImage() {
        val source = bitmap ?: return
        if (clipRect.isEmpty) return
        val scale = maxOf(clipRect.width() / source.width, clipRect.height() / source.height)
        imageMatrix.reset()
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(clipRect.centerX() - source.width * scale / 2, clipRect.centerY() - source.height * scale / 2)
        imageView.imageMatrix = imageMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepCovering()
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    /** Undoes moves and zooms that would leave part of the window uncovered. */
    private fun keepCovering() {
        val source = bitmap ?: return
        val shown = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        imageMatrix.mapRect(shown)
        if (shown.width() < clipRect.width() || shown.height() < clipRect.height()) {
            val grow = maxOf(clipRect.width() / shown.width(), clipRect.height() / shown.height())
            imageMatrix.postScale(grow, grow, clipRect.centerX(), clipRect.centerY())
            shown.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
            imageMatrix.mapRect(shown)
        }
        var dx = 0f
        var dy = 0f
        if (shown.left > clipRect.left) dx = clipRect.left - shown.left
        if (shown.right < clipRect.right) dx = clipRect.right - shown.right
        if (shown.top > clipRect.top) dy = clipRect.top - shown.top
        if (shown.bottom < clipRect.bottom) dy = clipRect.bottom - shown.bottom
        imageMatrix.postTranslate(dx, dy)
        imageView.imageMatrix = imageMatrix
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val outside = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(clipRect, Path.Direction.CCW)
        }
        canvas.drawPath(outside, shadowPaint)
        canvas.drawRect(clipRect, borderPaint)
    }
}

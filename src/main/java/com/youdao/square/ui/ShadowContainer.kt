/*
 * A FrameLayout that paints a rounded shadow under its first child. Attributes read once in init
 * fix the corner radius, padding, blur radius, offset and colour. The paint's fill is transparent,
 * so only its shadow layer shows. dispatchDraw draws that shadow at the child's bounds before
 * drawing the children.
 */
package com.youdao.square.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 给子控件加阴影的容器：在子控件下面画一个圆角矩形阴影，阴影的偏移、模糊半径和颜色由属性决定，
 * 容器四周留出 containerDeltaLength 的空间给阴影
 */
class ShadowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius: Float
    private val deltaLength: Float
    private val shadowRadius: Float
    private val deltaX: Float
    private val deltaY: Float
    private val shadowEnable: Boolean
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowRect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer)
        cornerRadius = a.getDimension(R.styleable.ShadowContainer_containerCornerRadius, 0f)
        deltaLength = a.getDimension(R.styleable.ShadowContainer_containerDeltaLength, 0f)
        val shadowColor = a.getColor(R.styleable.ShadowContainer_containerShadowColor, Color.TRANSPARENT)
        shadowRadius = a.getDimension(R.styleable.ShadowContainer_containerShadowRadius, 0f)
        deltaX = a.getDimension(R.styleable.ShadowContainer_deltaX, 0f)
        deltaY = a.getDimension(R.styleable.ShadowContainer_deltaY, 0f)
        shadowEnable = a.getBoolean(R.styleable.ShadowContainer_enable, true)
        a.recycle()

        // A transparent fill means the round rect itself is invisible and only its shadow is seen.
        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.style = Paint.Style.FILL
        // With a zero radius no shadow layer is set, so nothing visible is drawn.
        // setContainerShadowColor then does nothing beyond invalidating.
        if (shadowRadius > 0f) {
            shadowPaint.setShadowLayer(shadowRadius, deltaX, deltaY, shadowColor)
        }
        // 阴影层只在软件绘制下生效
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        val padding = deltaLength.toInt()
        // The padding insets the child by deltaLength on every side; for example, 8dp leaves 8dp
        // of container around the child for the blur to spread into.
        setPadding(padding, padding, padding, padding)
    }

    /** 更换阴影颜色并重绘 */
    fun setContainerShadowColor(color: Int) {
        if (shadowRadius > 0f) {
            shadowPaint.setShadowLayer(shadowRadius, deltaX, deltaY, color)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Only child 0 gets a shadow. Its left, top, right and bottom are already in this
        // container's coordinates, which the canvas uses here.
        if (shadowEnable && childCount > 0) {
            val child = getChildAt(0)
            shadowRect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        }
        // Drawing the shadow before super keeps it beneath the children.
        super.dispatchDraw(canvas)
    }
}

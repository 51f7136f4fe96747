/*
 * Paints a text view's glyphs with a two-color linear gradient read from XML attributes. The
 * constructor reads the orientation and both colors once. onLayout then builds a LinearGradient
 * spanning the view's current width or height and installs it on the text paint, so every later
 * draw uses it until a layout change replaces it.
 */
package com.youdao.square.ui

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.youdao.tools.Logcat

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Compared only against HORIZONTAL (0); any other value, including the default 1, gives a
     * vertical gradient.
     */
    private var orientation = 1
    /**
     * Both colors default to white, so without attributes the gradient is solid white.
     */
    private var startColor = Color.WHITE
    private var endColor = Color.WHITE
    private var gradientShader: LinearGradient? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GradientTextView).apply {
            orientation = getInt(R.styleable.GradientTextView_orientation, 1)
            startColor = getColor(R.styleable.GradientTextView_startColor, Color.WHITE)
            endColor = getColor(R.styleable.GradientTextView_endColor, Color.WHITE)
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shader is rebuilt whenever the layout bounds change, so it follows the current
        // width or height.
        if (changed) {
            // For a width of 200 px the gradient runs from startColor at x=0 to endColor at x=200;
            // CLAMP extends the end colors beyond that span.
            if (orientation == HORIZONTAL) {
                Logcat.d(TAG, "创建了对象")
                gradientShader =
                    LinearGradient(
                        0f,
                        0f,
                        width.toFloat(),
                        0f,
                        intArrayOf(
                            startColor,
                            endColor
                        ),
                        floatArrayOf(
                            0f,
                            1f
                        ),
                        Shader.TileMode.CLAMP
                    )
            } else {
                Logcat.d(TAG, "创建了对象")
                // The vertical case spans y=0 to the view's height, with x fixed at 0.
                gradientShader =
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        height.toFloat(),
                        intArrayOf(
                            startColor,
                            endColor
                        ),
                        floatArrayOf(
                            0f,
                            1f
                        ),
                        Shader.TileMode.CLAMP
                    )
            }
            // Setting the shader on the paint makes the text draw with the gradient instead of its
            // plain text color.
            paint.shader = gradientShader
        }
    }

    companion object {
        const val TAG = "GradientTextView"

        @JvmStatic
        val HORIZONTAL = 0

        @JvmStatic
        val VERTICAL = 1
    }
}

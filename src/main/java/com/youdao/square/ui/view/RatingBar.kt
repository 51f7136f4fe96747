/*
 * Five equal-weight ImageViews are created once in init. The progress setter clamps its value and
 * repaints them, lighting each star whose index is below progress. onTouchEvent maps the touch x
 * to a star number and goes through that same setter. Only a touch that changes the value calls
 * the listener.
 */
package com.youdao.square.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.youdao.square.ui.R

/**
 * A row of five stars; progress is the number of lit stars. Touching or dragging over the row
 * sets it and tells the listener (rating bar, rating, from user).
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mStars = mutableListOf<ImageView>()
    private var mListener: ((RatingBar, Float, Boolean) -> Unit)? = null

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, STAR_COUNT)
            updateStars()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        repeat(STAR_COUNT) {
            val star = ImageView(context)
            mStars.add(star)
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateStars()
    }

    fun setOnRatingChangeListener(listener: (RatingBar, Float, Boolean) -> Unit) {
        mListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With width 0, before layout, the division below gives no usable position, so default
        // handling runs instead.
        if (!isEnabled || width == 0) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Width 500 and x 230 give 2.3, so 3 stars. An x at or past the right edge gives 6
                // or more and is clamped to 5, and dragging far left can reach 0.
                val star = (event.x / width * STAR_COUNT).toInt() + 1
                val rating = star.coerceIn(0, STAR_COUNT)
                if (rating != progress) {
                    progress = rating
                    mListener?.invoke(this, rating.toFloat(), true)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateStars() {
        mStars.forEachIndexed { index, star ->
            star.setImageResource(if (index < progress) R.drawable.ic_star_selected else R.drawable.ic_star_not_selected)
        }
    }

    companion object {
        private const val STAR_COUNT = 5
    }
}

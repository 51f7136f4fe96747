package com.youdao.square.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.NumberPicker

/**
 * A scroll wheel to pick one of the items; the listener gets the index of the item picked.
 * setIconText marks the current value (the picker shows it until another item is picked).
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mPicker = NumberPicker(context)
    private var mItems: List<String> = emptyList()
    private var mListener: ((Int) -> Unit)? = null
    var iconText: String? = null
        private set

    init {
        mPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        mPicker.wrapSelectorWheel = false
        mPicker.setOnValueChangedListener { _, _, newVal -> mListener?.invoke(newVal) }
        addView(mPicker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val selectedItem: Int
        get() = mPicker.value

    fun setItems(items: List<String>?) {
        mItems = items ?: emptyList()
        // displayedValues must shrink before maxValue does, and grow after it
        mPicker.displayedValues = null
        mPicker.minValue = 0
        mPicker.maxValue = (mItems.size - 1).coerceAtLeast(0)
        mPicker.displayedValues = if (mItems.isEmpty()) arrayOf("") else mItems.toTypedArray()
    }

    fun setIconText(text: String?) {
        iconText = text
    }

    fun setInitPosition(position: Int) {
        if (position in mItems.indices) {
            mPicker.value = position
        }
    }

    fun setListener(listener: (Int) -> Unit) {
        mListener = listener
    }
}

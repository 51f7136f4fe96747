/*
 * Combines two wheel pickers from an inflated layout, picker_day and picker_time, into one
 * two-column chooser configured from XML attributes. initView reads each style attribute into a
 * field and recycles the TypedArray. It then pushes each value through a setter that forwards it
 * to one or both pickers. Hint text, hint color, hint size, hint margin and the hint and content
 * typefaces of the first column reach picker_day only. Displayed values are installed before the
 * selected indices, and callers read the current choice through firstValue and secondValue.
 */
package com.youdao.keuirepos.time

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.youdao.keuirepos.R
import kotlinx.android.synthetic.main.time_picker_view.view.*

class KETimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    companion object {
        /**
         * Colors are packed ARGB ints. The size, margin and height defaults are raw pixel counts,
         * because getDimensionPixelSize returns a supplied default without density scaling.
         */
        private const val DEFAULT_DIVIDER_COLOR = -0x474748
        private const val DEFAULT_SELECTED_TEXT_COLOR = -0xc9bfb6
        private const val DEFAULT_UNSELECTED_TEXT_COLOR = -0x554f4a
        private const val DEFAULT_HINT_TEXT_COLOR = -0xc9bfb6
        private const val DEFAULT_SELECTED_TEXT_SIZE = 18
        private const val DEFAULT_UNSELECTED_TEXT_SIZE = 18
        private const val DEFAULT_HINT_TEXT_SIZE = 18
        private const val DEFAULT_FIRST_SELECTED_INDEX = 0
        private const val DEFAULT_SECOND_SELECTED_INDEX = 0
        private const val DEFAULT_TEXT_HINT_MARGIN = 20
        private const val DEFAULT_DIVIDER_HEIGHT = 2
    }

    // Copies of the attribute values read in initView; none of the public setters update them
    // afterwards.
    private var mDividerColor = 0
    private var mSelectedTextColor = 0
    private var mUnSelectedTextColor = 0
    private var mHintTextColor = 0
    private var mSelectedTextSize = 0
    private var mUnSelectedTextSize = 0
    private var mHintTextSize = 0
    private var mFirstSelectedIndex = 0
    private var mSecondSelectedIndex = 0
    private var mHintTextMargin = 0
    private var mDividerHeight = 0
    private var mFirstTextArr: Array<String>? = null
    private var mSecondTextArr: Array<String>? = null
    private var mHintText: String? = null

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attaching to this view with true makes picker_day and picker_time reachable through the
        // synthetic accessors before any setter below runs.
        LayoutInflater.from(context).inflate(R.layout.time_picker_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KETimePickerView)
        mDividerColor = typedArray.getColor(
            R.styleable.KETimePickerView_divider_color,
            DEFAULT_DIVIDER_COLOR
        )
        mSelectedTextColor = typedArray.getColor(
            R.styleable.KETimePickerView_selected_text_color,
            DEFAULT_SELECTED_TEXT_COLOR
        )
        mUnSelectedTextColor = typedArray.getColor(
            R.styleable.KETimePickerView_unselected_text_color,
            DEFAULT_UNSELECTED_TEXT_COLOR
        )
        mUnSelectedTextSize = typedArray.getDimensionPixelSize(
            R.styleable.KETimePickerView_unselected_text_size,
            DEFAULT_UNSELECTED_TEXT_SIZE
        )
        mSelectedTextSize = typedArray.getDimensionPixelSize(
            R.styleable.KETimePickerView_selected_text_size,
            DEFAULT_SELECTED_TEXT_SIZE
        )
        mHintTextMargin = typedArray.getDimensionPixelSize(
            R.styleable.KETimePickerView_text_hint_margin,
            DEFAULT_TEXT_HINT_MARGIN
        )
        mDividerHeight = typedArray.getDimensionPixelSize(
            R.styleable.KETimePickerView_divider_height,
            DEFAULT_DIVIDER_HEIGHT
        )
        // A missing array attribute yields null, which is passed on to the picker unchanged.
        mFirstTextArr = convertCharSequenceArrayToStringArray(
            typedArray.getTextArray(
                R.styleable.KETimePickerView_first_text_array
            )
        )
        mSecondTextArr = convertCharSequenceArrayToStringArray(
            typedArray.getTextArray(
                R.styleable.KETimePickerView_second_text_array
            )
        )
        mHintText = typedArray.getText(R.styleable.KETimePickerView_text_hint)?.toString()
        mHintTextColor = typedArray.getColor(
            R.styleable.KETimePickerView_hint_text_color,
            DEFAULT_HINT_TEXT_COLOR
        )
        mHintTextSize = typedArray.getDimensionPixelSize(
            R.styleable.KETimePickerView_hint_text_size,
            DEFAULT_HINT_TEXT_SIZE
        )
        // Indices default to 0, count from the picker's minimum and are not checked against the
        // array length here.
        mFirstSelectedIndex =
            typedArray.getInt(R.styleable.KETimePickerView_first_selected_index, 0)
        mSecondSelectedIndex =
            typedArray.getInt(R.styleable.KETimePickerView_second_selected_index, 0)
        // Recycled only after every value has been copied into fields, since a recycled TypedArray
        // must not be read again.
        typedArray.recycle()
        setDividerColor(mDividerColor)
        setSelectedTextColor(mSelectedTextColor)
        setSelectedTextSize(mSelectedTextSize)
        setUnSelectedTextColor(mUnSelectedTextColor)
        setUnSelectedTextSize(mUnSelectedTextSize)
        // Arrays go in before setSelectedIndex at the end, so the indices are applied to the
        // values just installed.
        setContentArrays(mFirstTextArr, mSecondTextArr)
        setTextHintMargin(mHintTextMargin)
        setDividerHeight(mDividerHeight)
        setHintText(mHintText)
        setHintTextColor(mHintTextColor)
        setHintTextSize(mHintTextSize)
        setSelectedIndex(mFirstSelectedIndex, mSecondSelectedIndex)
    }

    // The parameters shadow the fields of the same names, so the stored indices stay as they were
    // read in initView.
    fun setSelectedIndex(mFirstSelectedIndex: Int, mSecondSelectedIndex: Int) {
        picker_day.pickedIndexRelativeToMin = mFirstSelectedIndex
        picker_time.pickedIndexRelativeToMin = mSecondSelectedIndex
    }

    private fun setHintTextSize(hintTextSize: Int) {
        picker_day.setHintTextSize(hintTextSize)
    }

    private fun setHintTextColor(mHintTextColor: Int) {
        picker_day.setHintTextColor(mHintTextColor)
    }

    fun setHintText(mHintText: String?) {
        picker_day.setHintText(mHintText)
    }

    private fun setDividerColor(mDividerColor: Int) {
        picker_day.setDividerColor(mDividerColor)
        picker_time.setDividerColor(mDividerColor)
    }

    private fun setSelectedTextColor(mSelectedTextColor: Int) {
        picker_day.setSelectedTextColor(mSelectedTextColor)
        picker_time.setSelectedTextColor(mSelectedTextColor)
    }

    private fun setUnSelectedTextColor(mUnSelectedTextColor: Int) {
        picker_day.setNormalTextColor(mUnSelectedTextColor)
        picker_time.setNormalTextColor(mUnSelectedTextColor)
    }

    private fun setUnSelectedTextSize(textSize: Int) {
        picker_day.setNormalTextSize(textSize)
        picker_time.setNormalTextSize(textSize)
    }

    private fun setSelectedTextSize(selectedTextSize: Int) {
        picker_day.setSelectedTextSize(selectedTextSize)
        picker_time.setSelectedTextSize(selectedTextSize)
    }

    // Replaces the first column's values and then the second's; a null array is forwarded as is.
    fun setContentArrays(firstArray: Array<String>?, secondArray: Array<String>?) {
        setFirstArray(firstArray)
        setSecondArray(secondArray)
    }

    fun setFirstArray(array: Array<String>?) {
        picker_day.refreshByNewDisplayedValues(array)
    }

    fun setSecondArray(array: Array<String>?) {
        picker_time.refreshByNewDisplayedValues(array)
    }

    fun setDividerHeight(dividerHeight: Int) {
        picker_day.setDividerHeight(dividerHeight)
        picker_time.setDividerHeight(dividerHeight)
    }

    fun setTextHintMargin(hintTextMargin: Int) {
        picker_day.setHintMargin(hintTextMargin)
    }

    fun setDayTextHintTypeface(typeface: Typeface) {
        picker_day.setHintTextTypeface(typeface)
    }

    fun setDayTextContentTypeface(typeface: Typeface) {
        picker_day.setContentTextTypeface(typeface)
    }

    fun setTimeTextContentTypeface(typeface: Typeface) {
        picker_time.setContentTextTypeface(typeface)
    }

    // Reads the picker's current value on each access, so it reflects scrolling by the user rather
    // than a cached field.
    val firstValue: Int
        get() = picker_day.value
    val secondValue: Int
        get() = picker_time.value

    // Null in gives null out. Otherwise each element's toString is collected in order, so an empty
    // array gives an empty array.
    private fun convertCharSequenceArrayToStringArray(charSequences: Array<CharSequence>?): Array<String>? {
        if (charSequences == null) {
            return null
        }
        val result: Array<String> = object : ArrayList<String>(charSequences.size) {
            init {
                for (charSequence in charSequences) {
                    add(charSequence.toString())
                }
            }
        }.toTypedArray()
        return result
    }

    // Runs after the property initializers declared above it, so the zero defaults are assigned
    // first and initView's values are not overwritten. Declaring fields below this block would
    // reset them after initView.
    init {
        initView(context, attrs)
    }
}

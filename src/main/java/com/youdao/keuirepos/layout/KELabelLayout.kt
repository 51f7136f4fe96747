/*
 * Shows a list of strings as one row of inflated label TextViews, keeping only the labels that fit
 * within the layout's measured width. setLabels stores the list and marks it dirty, and onMeasure
 * rebuilds the children when the labels or the width have changed, then measures again so the new
 * children are counted.
 */
package com.youdao.keuirepos.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.DensityUtils

class KELabelLayout : LinearLayout {
    val mContext: Context
    /**
     * Width from the last measure pass, compared against to detect a width change.
     */
    private var mWidth = 0
    private var usedWidth = 0
    private var labels: List<String> = ArrayList()
    private var labelsDirty = true

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
    }

    /***
     * 添加label
     */
    private fun addLabels() {
        removeAllViews()
        usedWidth = 0
        // LABEL_MARGIN is in dp and is turned into pixels for the right margin.
        val margin = DensityUtils.dpToPx(mContext, LABEL_MARGIN)
        val layoutParam =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParam.rightMargin = margin
        for (label in labels) {
            val v = LayoutInflater.from(mContext).inflate(
                R.layout.item_tv_label_layout,
                null, false
            ) as TextView
            v.text = label
            v.layoutParams = layoutParam
            addView(v)
            // Measured with no constraint, so measuredWidth is the label's natural width.
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val measuredWidth = v.measuredWidth
            // Running total that includes each label's trailing margin. With a width of 300 px, a
            // 30 px margin and labels of 120, 100 and 80 px, the totals are 150, 280 and 390, so
            // the third is removed.
            usedWidth += measuredWidth + margin
            if (usedWidth > mWidth) {
                // The total keeps the removed label's width, so once a label overflows, every
                // later label is removed as well.
                removeView(v)
            }
        }
        requestLayout()
    }

    fun setLabels(labels: List<String>) {
        this.labels = labels
        labelsDirty = true
    }


    /**
     * Labels are rebuilt on a measure pass when the width or the labels changed, using the width
     * just measured. setLabels alone does not trigger a rebuild.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth != mWidth || labelsDirty) {
            mWidth = measuredWidth
            labelsDirty = false
            addLabels()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        const val LABEL_MARGIN = 10f
    }
}

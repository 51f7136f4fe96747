/*
 * Compound view showing a description and value pair through a data-bound layout; both texts and
 * an optional bottom dotted line come from XML attributes, and setDesc and the text property
 * replace either text later.
 */
package com.youdao.square.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.youdao.square.business.R
import com.youdao.square.business.databinding.LayoutRoomInfoItemBinding

class RoomInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mContext: Context = context
    private val mBinding: LayoutRoomInfoItemBinding
    private var mShowDottedLine: Boolean
    private var mDesc: String
    private var mValue: String
    /**
     * Setting text updates mValue and the value TextView, but reading it only returns what was set
     * here, so it stays empty when the value came from the XML attribute alone.
     */
    var text: String = ""
        set(value) {
            mValue = value
            mBinding.tvInfoValue.text = value
            field = value
        }

    init {
        // The binding is inflated first because the attribute values below are written straight
        // into its views.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_room_info_item, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomInfoItemView)
        // The dotted line stays GONE unless show_dotted_line is true, and a missing desc or value
        // attribute becomes an empty string.
        mShowDottedLine = typedArray.getBoolean(R.styleable.RoomInfoItemView_show_dotted_line, false)
        mDesc = typedArray.getString(R.styleable.RoomInfoItemView_desc) ?: ""
        mValue = typedArray.getString(R.styleable.RoomInfoItemView_value) ?: ""
        mBinding.tvInfoDesc.text = mDesc
        mBinding.tvInfoValue.text = mValue
        mBinding.bottomDottedLine.visibility = if (mShowDottedLine) View.VISIBLE else View.GONE
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
    }

    fun setDesc(desc: String) {
        mDesc = desc
        mBinding.tvInfoDesc.text = desc
    }
}

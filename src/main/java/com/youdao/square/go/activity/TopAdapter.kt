/*
 * A list adapter for EndingGameType items in which at most one item is marked as selected. Both
 * row clicks and the default selection go through one stored handler. That handler updates
 * mSelectedPosition, rebinds the old and new rows, and then calls the caller's listener.
 * onItemClickListener must be called before setNewData with isFirst, or no default item is
 * selected.
 */
package com.youdao.square.go.activity

import androidx.core.view.isVisible

import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.databinding.AdapterEndingGameTopItemBinding
import com.youdao.square.go.model.EndingGameType

class TopAdapter : BaseAdapter<EndingGameType, AdapterEndingGameTopItemBinding>() {


    /**
     * This holds the caller's listener wrapped with the selection bookkeeping. It stays null until
     * onItemClickListener is called, and until then clicks do nothing.
     */
    private var mOnItemClickListener: ((EndingGameType, Int) -> Unit)? = null

    /**
     * 当前选中的下标
     */
    var mSelectedPosition = -1

    fun onItemClickListener(listener: (EndingGameType) -> Unit) {
        mOnItemClickListener = { type, position ->
            if (mSelectedPosition != position) {
                val lastPosition = mSelectedPosition
                mSelectedPosition = position

                // Both rows are rebound, so the old row loses the selected style and the new row
                // gains it.
                notifyItemChanged(lastPosition)
                // 设置选中状态
                notifyItemChanged(mSelectedPosition)
                listener(type)
            }
        }
    }

    /**
     * 设置新的数据
     */
    fun setNewData(data: List<EndingGameType>, isFirst: Boolean = false) {
        setData(data)

        if (isFirst) {
            // 默认选中当前
            val selectType = data.find { it.select } ?: data.getOrNull(0)
            selectType?.let { type ->

                mOnItemClickListener?.invoke(type, data.indexOf(type))
            }
        }
    }


    override fun AdapterEndingGameTopItemBinding.onBindingViewHolder(
        bean: EndingGameType,
        position: Int
    ) {
        // A non-blank starCount shows the star views and disables the type views.
        val isShowStar = !bean.starCount.isNullOrBlank()
        // 是否可点击切换分析
        val isEnable = !isShowStar
        val isSelect = position == mSelectedPosition

        llType.isEnabled = isEnable
        tvType.isEnabled = isEnable
        // 设置选中样式
        tvType.textStyle(isSelect)

        // 是否显示星星
        ivStar.isVisible = isShowStar
        tvStarCount.isVisible = isShowStar
        tvStarCount.text = bean.starCount

        tvType.text = bean.name

        // position is captured at bind time, and it becomes the new selected index.
        root.setOnValidClickListener {
            mOnItemClickListener?.invoke(bean, position)
        }
    }

    override fun areItemContentsTheSame(
        oldItem: EndingGameType,
        newItem: EndingGameType,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldItem.name == newItem.name && oldItem.type == newItem.type && oldItem.starCount == newItem.starCount
    }

    /**
     * Identity and content use the same three fields, so a changed star count counts as a
     * different item rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: EndingGameType, newItem: EndingGameType): Boolean {
        return oldItem.name == newItem.name && oldItem.type == newItem.type && oldItem.starCount == newItem.starCount
    }
}

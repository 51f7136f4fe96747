/*
 * Shows a list of EndingGameLevel entries as labelled rows with at most one selected position. Row
 * clicks go through mOnItemClickListener, which exists only after onItemClickListener has been
 * called. That listener moves the selection, refreshes the old and new rows, and passes the level
 * to the caller. setNewData replaces the list and selects a row through the same listener, so it
 * selects nothing unless onItemClickListener was called first.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.databinding.AdapterEndingGameLeftItemBinding
import com.youdao.square.go.model.EndingGameLevel

class LeftAdapter : BaseAdapter<EndingGameLevel, AdapterEndingGameLeftItemBinding>() {

    private var mOnItemClickListener: ((Int, EndingGameLevel) -> Unit)? = null
    /**
     * Starts at -1, meaning no row is selected; setData does not reset it.
     */
    var mSelectedPosition: Int = -1

    override fun AdapterEndingGameLeftItemBinding.onBindingViewHolder(
        bean: EndingGameLevel,
        position: Int
    ) {
        tvLevel.text =
            String.format("${bean.size}路(${bean.start.levelStr}-${bean.end.levelStr})")
        // Only the selected row's label is disabled. notifyItemChanged rebinds the affected rows
        // so this flag follows the selection.
        tvLevel.isEnabled = position != mSelectedPosition

        root.setOnValidClickListener {
            mOnItemClickListener?.invoke(position, bean)
        }
    }

    fun onItemClickListener(listener: (EndingGameLevel) -> Unit) {
        mOnItemClickListener = { position, level ->
            if (mSelectedPosition != position) {
                val preSelectedPosition = mSelectedPosition
                mSelectedPosition = position
                // Both rows are refreshed. For example, moving from 2 to 5 rebinds row 2 as
                // enabled and row 5 as disabled.
                notifyItemChanged(preSelectedPosition)
                notifyItemChanged(mSelectedPosition)
                listener(level)
            }
        }
    }

    fun setNewData(data: List<EndingGameLevel>, selectedLevel: EndingGameLevel?) {
        setData(data)

        if (selectedLevel == null) {
            (data.firstOrNull { it.select } ?: data.getOrNull(0))?.let {
                mOnItemClickListener?.invoke(data.indexOf(it), it)
            }
        } else {
            val position = data.indexOfFirst {
                it.size == selectedLevel.size && it.start == selectedLevel.start && it.end == selectedLevel.end
            }
            if (position != -1) {
                // Passes selectedLevel itself rather than the list's matching item. If that
                // position is already selected, no callback fires.
                mOnItemClickListener?.invoke(position, selectedLevel)
            }
        }

    }

    override fun areItemContentsTheSame(
        oldItem: EndingGameLevel,
        newItem: EndingGameLevel,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldItem.size == newItem.size && oldItem.start == newItem.start && oldItem.end == newItem.end
    }

    /**
     * Uses the same three-field test as areItemContentsTheSame, so a matching item is never
     * treated as having changed content.
     */
    override fun areItemsTheSame(oldItem: EndingGameLevel, newItem: EndingGameLevel): Boolean {
        return oldItem.size == newItem.size && oldItem.start == newItem.start && oldItem.end == newItem.end
    }


}

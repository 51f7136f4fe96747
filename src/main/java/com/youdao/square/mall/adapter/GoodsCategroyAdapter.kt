/*
 * Shows category names and marks the row at mSelectedPosition through isSelected. A click records
 * the old and new positions, rebinds both rows, and calls the listener only when a different
 * category was tapped, so tapping the current category does nothing beyond a redraw.
 */
package com.youdao.square.mall.adapter

import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.databinding.AdapterGoodsCategoryItemBinding
import com.youdao.square.mall.model.GoodsCategoryModel

class GoodsCategroyAdapter(private val onItemClickListener: (GoodsCategoryModel) -> Unit) :
    BaseAdapter<GoodsCategoryModel, AdapterGoodsCategoryItemBinding>() {

    private var mSelectedPosition = 0

    private var mLastSelectedPosition = 0

    override fun AdapterGoodsCategoryItemBinding.onBindingViewHolder(
        bean: GoodsCategoryModel,
        position: Int
    ) {
        tvGoodsCategoryItem.text = bean.categoryName
        tvGoodsCategoryItem.isSelected = mSelectedPosition == position

        root.setOnValidClickListener {
            mLastSelectedPosition = mSelectedPosition
            mSelectedPosition = position

            notifyItemChanged(mLastSelectedPosition)
            notifyItemChanged(mSelectedPosition)

            if (mLastSelectedPosition == mSelectedPosition) {
                return@setOnValidClickListener
            }
            onItemClickListener.invoke(bean)
        }

    }
}

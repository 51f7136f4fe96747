/*
 * Shows each goods item as a card with its name and shelf image, and keeps one selected position
 * so only that card shows the selected border. A click moves the selection, redraws the old and
 * new rows, then passes the item to the constructor's callback.
 */
package com.youdao.square.mall.adapter

import android.annotation.SuppressLint
import android.view.View
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.databinding.AdapterPreviewEffectsItemBinding
import com.youdao.square.mall.model.BaseGoodsModel

class PreviewGoodsAdapter(private val onItemClickListener: (BaseGoodsModel) -> Unit) :
    BaseAdapter<BaseGoodsModel, AdapterPreviewEffectsItemBinding>() {


    /**
     * Starts at 0, so the first item shows as selected before any click.
     */
    private var mSelectedPosition = 0
    private var mLastSelectedPosition = 0

    override fun AdapterPreviewEffectsItemBinding.onBindingViewHolder(
        bean: BaseGoodsModel,
        @SuppressLint("RecyclerView") position: Int
    ) {
        this.tvGoodsName.text = bean.name
        this.ivGoods.loadImage(bean.detail.shelvesUrl)
        this.viewSelectedBorder.visibility =
            if (mSelectedPosition == position) View.VISIBLE else View.GONE
        // The default border is always the opposite of the selected one, so each card shows
        // exactly one border.
        this.viewDefaultBorder.visibility =
            if (this.viewSelectedBorder.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        this.root.setOnValidClickListener {
            // The old position is kept only so its row can be redrawn without the selected border.
            mLastSelectedPosition = mSelectedPosition
            mSelectedPosition = position
            notifyItemChanged(mSelectedPosition)
            // If the same card is clicked again, both calls redraw that one row.
            notifyItemChanged(mLastSelectedPosition)
            onItemClickListener(bean)
        }
    }


}

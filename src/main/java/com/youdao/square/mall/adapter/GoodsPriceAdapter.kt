/*
 * Lists price options by validity days from a list given at construction, with the first option
 * selected at the start. A bound row shows a check mark and a selected background when its
 * position matches mSelectedPosition. Tapping a row moves the selection, redraws the old and new
 * rows, and reports the model only when the selection changed.
 */
package com.youdao.square.mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.R
import com.youdao.square.mall.databinding.AdapterGoodsPriceBinding
import com.youdao.square.mall.model.PriceWithDayModel

class GoodsPriceAdapter(
    private val mActivity: Activity,
    private val mGoodsPriceData: MutableList<PriceWithDayModel> = mutableListOf(),
    val onItemClickListener: (PriceWithDayModel) -> Unit
) : RecyclerView.Adapter<GoodsPriceAdapter.ViewHolder>() {

    private var mSelectedPosition: Int = 0

    private var mLastSelectedPosition: Int = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes construction throw if the inflated view carries no data binding.
         */
        val mBinding = DataBindingUtil.bind<AdapterGoodsPriceBinding>(view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.adapter_goods_price, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions outside the list bind nothing and leave the row as it was.
        if (mGoodsPriceData.isNotEmpty() && mGoodsPriceData.size > position) {
            val model = mGoodsPriceData[position]
            // The day count is followed by a fixed unit character, e.g. validDate 30 shows "30天".
            holder.mBinding.tvDate.text = "${model.validDate}天"

            // The background is set inside the same branch that chooses the check mark's
            // visibility, so the two always match.
            holder.mBinding.ivSelect.visibility =
                if (mSelectedPosition == position) {
                    holder.mBinding.tvDate.setBackgroundResource(R.drawable.bg_goods_price_item_selected)
                    View.VISIBLE
                } else {
                    holder.mBinding.tvDate.setBackgroundResource(R.drawable.bg_goods_price_item)
                    View.GONE
                }

            holder.itemView.setOnValidClickListener {
                mLastSelectedPosition = mSelectedPosition
                // Uses the holder's position at click time rather than the position it had when
                // bound.
                mSelectedPosition = holder.adapterPosition

                notifyItemChanged(mLastSelectedPosition)
                notifyItemChanged(mSelectedPosition)

                if (mLastSelectedPosition == mSelectedPosition) {
                    return@setOnValidClickListener
                }
                // The model is the one captured when this row was bound.
                onItemClickListener.invoke(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return mGoodsPriceData.size
    }
}

/*
 * Displays paged purchase records. onCreateViewHolder inflates the item layout into a data-binding
 * holder, and onBindViewHolder fills in the name, validity in days, coin price, formatted purchase
 * time and a Glide-loaded preview. DataDifferntiator tells the paging differ which old and new
 * rows are the same record, so refreshed pages update rows in place instead of rebuilding the
 * list.
 */
package com.youdao.square.mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youdao.square.mall.R
import com.youdao.square.mall.databinding.AdapterPurchaseRecordItemBinding
import com.youdao.square.mall.model.PurchaseRecordItemModel
import com.youdao.square.base.utils.DateUtils

class PurchaseRecordAdapter(private val mActivity: Activity) :
    PagingDataAdapter<PurchaseRecordItemModel, PurchaseRecordAdapter.ViewHolder>(
        DataDifferntiator
    ) {


    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a view that is not a data-binding layout, and the
         * !! turns that into a crash when the holder is created.
         */
        val mBinding: AdapterPurchaseRecordItemBinding = DataBindingUtil.bind(view)!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row keeps
        // whatever it showed before.
        getItem(position)?.let {
            holder.mBinding.apply {

                tvGoodsName.text = it.goodsName
                tvGoodsValidity.text = "${it.validDate}天"
                tvGoodsPrice.text = "${it.coinPrice}"
                // A missing purchase time falls back to the current time, and the output is
                // year.month.day hour:minute with a 24-hour clock.
                tvPurchaseTime.text =
                    DateUtils.getSimpleDate(
                        it.purchaseTime ?: System.currentTimeMillis(),
                        "yyyy.MM.dd HH:mm"
                    )
                Glide.with(mActivity).load(it.resultUrl).into(ivGoodsPreview)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mActivity)
                .inflate(R.layout.adapter_purchase_record_item, parent, false)

        return ViewHolder(view)
    }

    object DataDifferntiator : DiffUtil.ItemCallback<PurchaseRecordItemModel>() {
        override fun areItemsTheSame(
            oldItem: PurchaseRecordItemModel,
            newItem: PurchaseRecordItemModel
        ): Boolean {
            // Rows are matched by goodsId alone, so two purchases of the same goods count as the
            // same item.
            return oldItem.goodsId == newItem.goodsId
        }

        override fun areContentsTheSame(
            oldItem: PurchaseRecordItemModel,
            newItem: PurchaseRecordItemModel
        ): Boolean {
            // Uses the model's equals, so content sameness depends on how that class defines it.
            return oldItem == newItem
        }
    }


}

/*
 * Shows a RecyclerView of LiveSellCardView rows built from the products of a VerticalLiveProduct.
 * setData copies the product list into a local list and keeps the whole object. Each bind then
 * compares the row's id with the explaining product and passes the explaining time and the isAll
 * flag to the card.
 */
package com.youdao.ydliveplayer.adapter.vertical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydliveplayer.model.vertical.Product
import com.youdao.ydliveplayer.model.vertical.VerticalLiveProduct
import com.youdao.ydliveplayer.view.vertical.LiveSellCardView

class VerticalLiveSellCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList: MutableList<Product> = ArrayList()
    private var mData : VerticalLiveProduct? = null
    private var isAll = false

    /**
     * A null data still overwrites mData and isAll but leaves mDataList as it was, so the previous
     * rows stay while the explaining match is lost.
     */
    fun setData(data : VerticalLiveProduct?,all: Boolean){
        mData = data
        isAll = all
        data?.let {
            mDataList.clear()
            mDataList.addAll(it.products as MutableList<Product>)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val view=LiveSellCardView(parent.context)
        return LiveSellCardHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position: Int) {
        if (holder is LiveSellCardHolder&&!EmptyUtils.isEmpty(mDataList)){
            // The rank is 1-based, so position 0 shows as 1. The highlight flag is true only for
            // the product whose id equals explaining.id.
            holder.view.setData(mDataList[position],position+1,
                mData?.explaining?.id== mDataList[position].id,
                mData?.explaining?.time,isAll)
        }
    }

    /**
     * Returns 0 when the list is empty, so onBindViewHolder is never asked for a row that does not
     * exist.
     */
    override fun getItemCount(): Int = if (!EmptyUtils.isEmpty(mDataList)) mDataList.size else 0

    class LiveSellCardHolder(val view: LiveSellCardView):RecyclerView.ViewHolder(view)
}

/*
 * Shows a banner carousel whose items are Int values: onCreateHolder inflates one page layout and
 * wraps it in a holder bound through data binding, then onBindView hands the page's Int to Glide,
 * which loads it into that holder's image view with rounded corners.
 */
package com.youdao.square.chess.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.AdapterPlayRulesBinding
import com.youdao.tools.AdaptScreenUtils
import com.youth.banner.adapter.BannerAdapter

class PlayRulesAdapter : BannerAdapter<Int, PlayRulesAdapter.BannerViewHolder> {
    private val mContext: Context

    constructor(mContext: Context, data: List<Int>) : super(data) {
        this.mContext = mContext;
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertion throws if the inflated view carries no data-binding layout, so
         * the layout must stay a binding layout.
         */
        val binding: AdapterPlayRulesBinding = DataBindingUtil.bind<AdapterPlayRulesBinding>(view)!!
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view: View =
            LayoutInflater
            .from(mContext)
            .inflate(R.layout.adapter_play_rules, parent, false)
        return  BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Int?, position: Int, size: Int) {
        // If the holder or its image view is null, nothing is loaded for that page.
        holder?.binding?.ivBanner?.run {
            Glide.with(mContext)
                .load(data)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(AdaptScreenUtils.pt2Px(20f)))
                )
                .into(this)
        }
    }

}

/*
 * Binds each week-rank list row. A row click logs one of two fixed labels, chosen by isLastWeek.
 * All row content is filled by WeekRankFragment.setRankData, which gets the row's views, the item
 * and the context.
 */
package com.youdao.square.business.adapter

import android.content.Context
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterWeekRankItemBinding
import com.youdao.square.business.fragment.rank.WeekRankFragment
import com.youdao.square.business.model.rank.WeekRankItemModel
import java.lang.ref.SoftReference

class WeekRankAdapter(
    private val mContext: Context,
    private val isLastWeek: Boolean = false,
    emptyStr: String = ""
) : PagingAdapter<WeekRankItemModel, AdapterWeekRankItemBinding>(emptyStr) {
    /**
     * The payload is never read, so partial rebinds redo the full binding.
     */
    override fun AdapterWeekRankItemBinding.bindData(
        data: WeekRankItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        root.setOnValidClickListener {
            LogUtils.click(
                if (isLastWeek) "上周新贵榜" else "新贵周榜",
                "用户头像"
            )
        }
        // A new SoftReference around mContext is made on every bind, and the helper reaches the
        // context only through it.
        WeekRankFragment.setRankData(
            SoftReference(mContext),
            userAvatar,
            tvUserNickName,
            tvUserCoinCount,
            ivRankNum,
            tvRankNum,
            ivVipSymbol,
            ivWearedAchievement,
            data
        )
    }
}

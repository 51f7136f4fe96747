/*
 * Feeds paged weekly puzzle-rank entries into rows and hands all view filling to
 * PuzzleWeekRankFragment.setPuzzleRankData. The isLastWeek flag only changes which list name is
 * sent with the click log.
 */
package com.youdao.square.business.adapter

import android.content.Context
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterPuzzleWeekRankItemBinding
import com.youdao.square.business.fragment.rank.PuzzleWeekRankFragment
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import java.lang.ref.SoftReference

class PuzzleWeekRankAdapter(
    private val mContext: Context,
    private val isLastWeek: Boolean = false,
    emptyStr: String = ""
) : PagingAdapter<PuzzleWeekRankItemModel, AdapterPuzzleWeekRankItemBinding>(emptyStr) {

    override fun AdapterPuzzleWeekRankItemBinding.bindData(
        data: PuzzleWeekRankItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        // A row tap only records a click log whose list name comes from isLastWeek; it does not
        // navigate anywhere.
        root.setOnValidClickListener {
            LogUtils.click(if (isLastWeek) "上周新贵榜" else "新贵周榜", "用户头像")
        }
        // onRank is set on the item before the item is passed to setPuzzleRankData.
        data.apply { onRank = true }
        // The context is wrapped in a new SoftReference on every bind.
        val context = SoftReference(mContext)

        PuzzleWeekRankFragment.setPuzzleRankData(
            context,
            userAvatar,
            tvUserNickName,
            tvPuzzleEloRise,
            tvPuzzleEloTotal,
            ivRankNum,
            tvRankNum,
            ivVipSymbol,
            ivWearedAchievement,
            data
        )
    }


}

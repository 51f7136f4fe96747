/*
 * Holds one row of the total ranking list, with display values that change when
 * SquareUtils.isChess() is true; the DifferData methods match rows by userId for the paging
 * differ.
 */
package com.youdao.square.business.model.rank

import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.R

data class TotalRankItemModel(
    val userId: String,
    val nickName: String,
    val userAvatar: String,
    val avatarFrame: String?,
    private val elo: Float,
    val winRate: String,
    val rank: Int?,
    var onRank: Boolean?,
    val member: Boolean,
    val memberType: String?,
    val achievementMedal: String?,
    val level: String?,
) : DifferData {

    /*
    rank 排名数值，字段为空时返回 200
     */
    val ranking: Int
        get() {
        return rank ?: 200
    }

    val vipResId: Int
        get() {
        // Any other memberType, null included, gets the plain VIP icon.
        return if (memberType == "SVIP") {
            R.drawable.ic_home_user_svip
        } else {
            R.drawable.ic_home_user_vip
        }
    }

    /**
     * Chess mode trusts only onRank being true; elsewhere a null or zero rank means off the list.
     */
    val onRankList: Boolean
        get() {
        return if (SquareUtils.isChess()) {
            onRank == true
        } else {
            (rank ?: 0) > 0
        }
    }

    /**
     * Chess mode truncates, so elo 1523.9 shows as "1523"; other modes keep "1523.9".
     */
    val eloStr: String
        get() {
        return if (SquareUtils.isChess()) {
            elo.toInt().toString()
        } else {
            elo.toString()
        }
    }

    override fun areItemsTheSame(data: DifferData): Boolean {
        return (data as? TotalRankItemModel)?.userId == userId
    }

    /**
     * Compares every field, so rows for the same user count as changed and are redrawn
     * when any other field differs.
     */
    override fun areContentsTheSame(data: DifferData): Boolean {
        return (data as? TotalRankItemModel) == this
    }
}

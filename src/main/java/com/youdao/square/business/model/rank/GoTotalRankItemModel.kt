/*
 * Describes one user's entry in a go ranking list for a paging adapter. The list diffing treats
 * two entries as the same item when their userId values match, and as unchanged only when every
 * field is equal. The rank is shown from sort, and the VIP badge drawable is chosen from
 * memberType.
 */
package com.youdao.square.business.model.rank

import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.business.R

/**
 * title: 围棋殿堂排行榜 item
 */
data class GoTotalRankItemModel(val userId: String,
                                val nickName: String,
                                val avatar: String,
                                val applicationUrl: String?,
                                val level: Int,
                                val winRate: String,
                                val sort: Int?,
                                val member: Boolean,
                                val memberType: String?,
                                val achievementMedal: String?
):DifferData {
    /**
     * A null sort falls back to 200, so sort=null gives 200 and sort=5 gives 5.
     */
    val ranking: Int
        get() = sort?:200

    val vipResId:Int
        get() {
            // Only the exact string "SVIP" gets the svip icon; null or any other value falls
            // through to the regular vip icon, whatever member is.
            return if (memberType == "SVIP") {
                R.drawable.ic_home_user_svip
            } else {
                R.drawable.ic_home_user_vip
            }
        }

    /**
     * Content equality compares every field, so an entry for the same user is redrawn when any
     * other field differs.
     */
    override fun areContentsTheSame(data: DifferData): Boolean {
        // Any other DifferData type casts to null, which never equals this, so the result is
        // false.
        return (data as? GoTotalRankItemModel) == this
    }

    override fun areItemsTheSame(data: DifferData): Boolean {
        // Any other type returns false before the userId comparison.
        return ((data as?GoTotalRankItemModel)?.userId ?: return false) == userId
    }

}

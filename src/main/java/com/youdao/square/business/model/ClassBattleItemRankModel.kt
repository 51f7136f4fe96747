/*
 * Holds one player's row in a class battle ranking; as DifferData, rows count as the same content
 * whenever their userId matches.
 */
package com.youdao.square.business.model

import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.business.R

data class ClassBattleItemRankModel(
    val userId: String,
    val name: String,
    val avatar: String,
    val applicationUrl: String?,
    val competitionGroup: String,
    val points: Int,
    val sort: Int?,
    val winRate: String,
    val member: Boolean,
    val memberType: String?,
    val achievementMedal: String?
) : DifferData {

    val onRank: Boolean get() = sort != null

    val vipResId: Int
        get() {
        // Any memberType other than exactly "SVIP", including null, gets the plain VIP icon.
        return if (memberType == "SVIP")
            R.drawable.ic_home_user_svip
        else
            R.drawable.ic_home_user_vip
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        // If the argument is another DifferData type, the safe cast yields null, so the result is
        // false.
        return userId == (data as? ClassBattleItemRankModel)?.userId
    }
}

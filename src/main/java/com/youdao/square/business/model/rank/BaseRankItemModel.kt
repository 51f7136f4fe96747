/*
 * Holds one user's row in a rank list and implements DifferData so a paging adapter can match rows
 * by user id. Display helpers turn the nullable rank and member type into a rank number and a
 * badge drawable.
 */
package com.youdao.square.business.model.rank

import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.business.R

open class BaseRankItemModel(val userId: String, val nickName: String, val userAvatar: String,
                             val avatarFrame: String?,
                             val rank: Int?,
                             var rankCycle: String?,
                             val member: Boolean,
                             private val memberType: String?,
                             val achievementMedal: String?):DifferData {
    /**
     * A null rank reads as 200, so callers always get a non-null Int; rank 7 reads as 7.
     */
    val weekRanking:Int
        get() = rank ?:200

    val vipResId:Int
        get() {
            return if (memberType == "SVIP") {
                R.drawable.ic_home_user_svip
            } else {
                R.drawable.ic_home_user_vip
            }
        }

    override fun areItemsTheSame(data: DifferData): Boolean {
        val otherModel = (data as? BaseRankItemModel) ?: return false
        return otherModel.userId == userId
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        val otherModel = (data as? BaseRankItemModel) ?: return false
        return otherModel.userAvatar == userAvatar
    }
}

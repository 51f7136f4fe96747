/*
 * Weekly leaderboard row: adds amount and hands every other value to BaseRankItemModel.
 */
package com.youdao.square.business.model.rank

/**
 * Argument order differs from the base call, where rank is passed fifth rather than second.
 */
class WeekRankItemModel(
    userId: String,
    rank: Int?,
    nickName: String,
    userAvatar: String,
    avatarFrame: String?,
    val amount: Int,
    rankCycle: String?,
    member: Boolean,
    memberType: String?,
    achievementMedal: String?
) :
    BaseRankItemModel(
        userId,
        nickName,
        userAvatar,
        avatarFrame,
        rank,
        rankCycle,
        member,
        memberType,
        achievementMedal
    )

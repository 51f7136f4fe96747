/*
 * Extends the shared rank row with a puzzle rating, a weekly bonus and an on-rank flag. It passes
 * isVip and wearedAchievement up to the parent as member and achievementMedal.
 */
package com.youdao.square.business.model.rank

/**
 * 做题周排行榜 item
 */
class PuzzleWeekRankItemModel(userId: String,
                              nickName: String,
                              userAvatar: String,
                              avatarFrame:String?,
                              rank: Int?,
                              rankCycle:String?,
                              val puzzleRating: String,
                              private val puzzleBonus: Int,
                              var onRank:Boolean,
                              isVip:Boolean,
                              memberType:String?,
                              wearedAchievement:String?) : BaseRankItemModel(userId, nickName, userAvatar, avatarFrame,rank,rankCycle,isVip,memberType,wearedAchievement){


    /**
     * Positive bonuses get an explicit plus sign, so 5 shows "+5". Zero shows "0" and -3 shows
     * "-3" through toString.
     */
    val puzzleBonusStr:String
        get() {
            return if (puzzleBonus>0){
                "+$puzzleBonus"
            }else puzzleBonus.toString()
        }

    val puzzleRank:Int
        get() {
            return rank?:200
        }
}

/*
 * Describes one class battle competition and derives the button text, the enabled state and the
 * empty-list and log labels from its status, registration flag, prize info and start time. The
 * status is compared against the three companion constants. A null or unknown status gives empty
 * text in btnText and logCompetitionStatus. Several getters read the current clock, so their
 * results change once the start time passes.
 */
package com.youdao.square.business.model

import com.youdao.square.base.utils.DateUtils

data class ClassBattleConfig(
    val id: String,
    val secret: String,
    val name: String,
    val rule: String,
    val competitionStartTime: Long,
    val competitionEndTime: Long,
    val competitionStatus: String?,
    val competitionGroup: String,
    val registered: Boolean,
    val detail: CreateRoomModel,
    val userPrizeInfo: UserPrizeInfo?,
    val prizeConfigInfo: PrizeConfigInfo?,
    val totalBattleNum: Int?
) {

    companion object {
        const val REGISTRATION = "REGISTRATION"
        const val COMPETITION = "COMPETITION"
        const val FINISHED = "FINISHED"
    }

    val classBattleTime: String
        get() {
        // The start shows month, day and time, and the end shows only the time, e.g. "03.05
        // 14:00~15:30".
        return "${DateUtils.getSimpleDate(
            competitionStartTime,
            "MM.dd HH:mm"
        )}~${DateUtils.getSimpleDate(competitionEndTime, "HH:mm")}"
    }

    val btnText: String
        get() {
        return when (competitionStatus) {
            REGISTRATION -> {
                if (registered) {
                    "已报名等待开战"
                } else {
                    "立即报名"
                }
            }
            COMPETITION -> {
                "立即对战"
            }
            FINISHED -> {
                // Prizes are checked first: with none, the battle simply reads as ended; otherwise
                // confirmed chooses between claimed and claim.
                if (userPrizeInfo?.prizeList.isNullOrEmpty()) {
                    "比赛已结束"
                } else if (userPrizeInfo?.confirmed == true) {
                    "已领取奖品"
                } else {
                    "领取奖品"
                }
            }
            else -> {
                ""
            }
        }
    }

    val btnEnable: Boolean
        get() {
        // Registration disables the button only once registered, and COMPETITION is always
        // enabled. Any other status, including FINISHED or null, needs confirmed to be exactly
        // false and a non-empty prize list.
        if (competitionStatus == REGISTRATION) {
            if (registered) {
                return false
            }
        } else if (competitionStatus != COMPETITION) {
            // only an unclaimed, non-empty prize keeps the button enabled
            if (userPrizeInfo?.confirmed != false) {
                return false
            } else if (userPrizeInfo.prizeList.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    val emptyDesc: String
        get() {
        // Before the start time, this fixed text is shown whatever the registration state.
        return if (haveStarted) {
            if (registered) {
                "点击右侧『立即对战』按钮开始下棋对战吧~"
            } else {
                "点击右侧『立即报名』按钮开始对战吧~"
            }
        } else {
            "对战暂未开启~"
        }
    }

    val haveStarted: Boolean
        get() {
        return competitionStartTime <= System.currentTimeMillis()
    }

    val logCompetitionStatus: String
        get() {
        return when (competitionStatus) {
            REGISTRATION -> {
                // During registration the label shows only before the start time and is empty
                // afterwards.
                if (System.currentTimeMillis() < competitionStartTime) {
                    "未开赛"
                } else {
                    ""
                }
            }
            COMPETITION -> {
                "进行中"
            }
            FINISHED -> {
                "已结束"
            }
            else -> {
                ""
            }
        }
    }

    val rankCountStr: String
        get() {
        // Empty before the start or when no count is known; a count of 3 gives "（已下3局）".
        return if (totalBattleNum == null || !haveStarted) {
            ""
        } else {
            return "（已下${totalBattleNum}局）"
        }
    }
}

/*
 * Derives home-screen and chess-screen contest labels, badge drawables and Chinese status text
 * from one competition status string. The registration and registration-period flags refine the
 * result. Each property is recomputed from the constructor values on every read, so nothing is
 * cached.
 */
package com.youdao.square.business.model

import com.youdao.square.business.R

/**
 * Nullable flags are compared with == true, so a null registered or registrationPeriod counts as
 * false.
 */
data class ContestInfoModel(val id: String, val competitionStatus: String?, val registered: Boolean? = false, val frontPageAppUrl: String?, val registrationPeriod: Boolean?) {
    val goContestStatusZh: String
        get() = when (competitionStatus) {
            REGISTRATION -> "报名期"
            COMPETITION -> "比赛期"
            FINISHED -> "已结束"
            else -> "无比赛"
        }

    /**
     * A finished contest gets the results label only for registered users. Every other unmatched
     * status, including CANCELED and null, yields an empty string.
     */
    val goContestLabel: String
        get() = when (competitionStatus) {
            REGISTRATION -> "火热报名中"
            COMPETITION -> "比赛进行中"
            FINISHED -> if (registered == true) "榜单已出炉" else ""
            else -> ""
        }

    /**
     * -1 is returned instead of a resource id when there is no badge to show.
     */
    val goContestDrawable: Int
        get() = when (competitionStatus) {
            REGISTRATION -> R.drawable.tv_home_contest_registration
            COMPETITION -> R.drawable.tv_home_contest_competition
            FINISHED -> if (registered == true) R.drawable.tv_home_contest_finished else -1
            else -> -1
        }

    val chessContestDrawable
            get() = when (competitionStatus) {
                REGISTRATION -> R.drawable.tv_chess_contest_registration
                // While registration overlaps the competition, an unregistered user still gets the
                // registration badge. For example, COMPETITION with registrationPeriod true and
                // registered false picks the registration drawable.
                COMPETITION -> if (registrationPeriod == true) {
                    if (registered == true) R.drawable.tv_chess_contest_competition else R.drawable.tv_chess_contest_registration
                } else {
                    R.drawable.tv_chess_contest_competition
                }
                else -> -1
            }
    /**
     * FINISHED, CANCELED and null all fall to the ended text.
     */
    val chessContestStatusZh: String
        get() = when (competitionStatus) {
            REGISTRATION -> "报名期"
            REGISTRATION_END -> "报名间隔期"
            COMPETITION -> if (registrationPeriod == true) "报名比赛重叠期" else "比赛期"
            else -> "比赛结束"
        }

    /**
     * True only for REGISTRATION or COMPETITION.
     */
    val haveChessContest
        get() = competitionStatus != null && (competitionStatus == REGISTRATION || competitionStatus == COMPETITION)

    companion object {
        const val COMPETITION = "COMPETITION" //比赛期
        const val FINISHED = "FINISHED" //比赛结束
        const val CANCELED = "CANCELED"
        const val REGISTRATION = "REGISTRATION" //报名期
        const val REGISTRATION_END = "REGISTRATION_END" //报名间隔期
    }
}

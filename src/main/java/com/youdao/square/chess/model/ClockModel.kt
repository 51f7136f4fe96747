/*
 * A parcelable chess clock holding the base time per side, the per-move increment, each side's
 * remaining time and whose turn it is, all in milliseconds. The getters split those milliseconds
 * into hours, minutes and seconds, and getRoundTitle builds a display label from them.
 */
package com.youdao.square.chess.model

import android.os.Parcelable
import com.youdao.yjson.YJson
import kotlinx.parcelize.Parcelize

/**
 * By default each side gets 15 minutes with a 10-second increment, and white moves first.
 */
@Parcelize
data class ClockModel(
    var mRoundTime: Long = 15 * 60 * 1000,
    var mAddTime: Long = 10 * 1000,
    var mWhiteTime: Long = mRoundTime,
    var mBlackTime: Long = mRoundTime,
    var mCurrentRound: Int = WHITE_ROUND
) : Parcelable {

    fun getRoundHour(): Int {
        return (mRoundTime / 1000 / 60 / 60).toInt()
    }

    fun getRoundMinute(): Int {
        return (mRoundTime / 1000 / 60 % 60).toInt()
    }
    fun getRoundSecond(): Int {
        return (mRoundTime / 1000  % 60).toInt()
    }

    fun getAddMinute(): Int {
        return (mAddTime / 1000 / 60).toInt()
    }

    fun getAddSecond(): Int {
        return (mAddTime / 1000  % 60).toInt()

    }

    /**
     * With the defaults this builds "每方15分+10秒"; a 90-minute round with a 75-second increment
     * gives "每方1时30分+1分15秒".
     */
    fun getRoundTitle(): String {
        val sb = StringBuilder("每方")
        if (getRoundHour() > 0) {
            sb.append("${getRoundHour()}时")
        }
        if (getRoundMinute() > 0) {
            sb.append("${getRoundMinute()}分")
        }
        sb.append("+")
        if (getAddMinute() > 0) {
            sb.append("${getAddMinute()}分")
        }
        if (getAddSecond() > 0) {
            sb.append("${getAddSecond()}秒")
        }
        // Without this, a zero increment would leave the label ending in "+".
        if (mAddTime == 0L) {
            sb.append("0秒")
        }
        return sb.toString()
    }

    /**
     * Restores both sides to the full round time and gives the move to white; it returns this so
     * calls can be chained.
     */
    fun reset(): ClockModel {
        mWhiteTime = mRoundTime
        mBlackTime = mWhiteTime
        mCurrentRound = WHITE_ROUND
        return this
    }

    override fun toString(): String {
        return YJson.getString(this, ClockModel::class.java)
    }

    companion object {
        const val BLACK_ROUND = 0
        const val WHITE_ROUND = 1
    }
}

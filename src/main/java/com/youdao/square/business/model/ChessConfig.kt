/*
 * Parcelable match setup holding a duration string, default "15+0", and a colour code, with two
 * getters turning that code into full or short labels.
 */
package com.youdao.square.business.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChessConfig(var durationConfig: String = "15+0", var userColor: String = "-1") : Parcelable {

    val userColorStr: String
        get() {
        // Only "-1" and "0" are matched; any other code falls through to black.
        return when (userColor) {
            "-1" -> "随机"
            "0" -> "白棋"
            else -> "黑棋"
        }
    }

    val userColorLogStr: String
        get() {
        return when (userColor) {
            "-1" -> "随机"
            "0" -> "白"
            else -> "黑"
        }
    }
}

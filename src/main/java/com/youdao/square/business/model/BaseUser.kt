/*
 * Parcelable user summary whose level text gets a prefix picked by SquareUtils game checks; the
 * companion builds a placeholder user for an empty invite slot.
 */
package com.youdao.square.business.model

import android.os.Parcelable
import com.youdao.square.base.utils.SquareUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseUser(val userId: String, val nickName: String, val avatar: String, val avatarFrame: String?, val level: String) :
    Parcelable {

    val levelStr: String
        get() {
        // isGo is tested before isChess, so Go's prefix wins if both hold; with neither, the raw
        // level is returned, e.g. level "5" under Go gives "等级 5".
        return when {
            SquareUtils.isGo() -> "等级 $level"
            SquareUtils.isChess() -> "等级分 $level"
            else -> level
        }
    }

    companion object {

        fun defaultBaseUser(): BaseUser {
            // Xiangqi gets an empty level, every other mode gets "0".
            return BaseUser(
                "", "邀请好友",
                "https://static.example/ic_matching_default_avatar.png",
                "", if (SquareUtils.isXiangqi()) "" else "0")
        }
    }
}

/*
 * Holds a friend room's state, with one optional config per game kind, and turns it into display
 * labels. The role checks compare the nullable role with the companion constants. The label
 * getters choose a branch from the SquareUtils game-kind checks or read goConfig, and fall back to
 * a default or an empty string when the config is null.
 */
package com.youdao.square.business.model

import com.youdao.square.base.utils.SquareUtils

data class FriendRoomModel(
        val goConfig: GoConfig? = null,
        val chessConfig: ChessConfig? = null,
        val xiangqiConfig: XiangqiConfig? = null,
        val roomId: String,
        val countDown: Int,
        val gameId: String?,
        val role: Int?,
        val token: String,
        val creatorOnline: Boolean,
        val roomUsers: RoomUsers?,
        val secret: String?//房间号
) {
    companion object {
        const val OWNER = 1
        const val OPPONENT = 2
        const val VIEWER = 3
    }

    fun isOwner() = role == OWNER
    fun isOpponent() = role == OPPONENT

    /**
     * Also true when role is null.
     */
    fun isNotOpponent() = role != OPPONENT

    fun isViewer() = role == VIEWER
    fun isGaming(): Boolean = !gameId.isNullOrEmpty()

    val gameTime: String
        get() {
        // Chess shows its duration string as is, and 15+0 when chessConfig or its value is null.
        return if (SquareUtils.isChess()) {
            chessConfig?.durationConfig ?: "15+0"
        } else if (SquareUtils.isXiangqi()) {
            // Integer division drops leftover seconds, so 930 seconds gives 15, and a missing
            // config also gives 15.
            val min = xiangqiConfig?.run { gameSeconds / 60 }?.toString() ?: "15"
            String.format("%s分钟", min)
        } else
            ""
    }

    val ownerPieces: String
        get() {
        // Every game that is not chess, go included, reads xiangqiConfig.userRole.
        return when {
            SquareUtils.isChess() -> {
                // Only -1 and 0 are matched, so any other value, null included, gets the
                // black-side label.
                when (chessConfig?.userColor) {
                    "-1" -> "随机"
                    "0" -> "白棋"
                    else -> "黑棋"
                }
            }
            else -> {
                when (xiangqiConfig?.userRole) {
                    "RED" -> "红方"
                    // Here null gives the random label, unlike the chess branch, where null falls
                    // to black.
                    null -> "随机"
                    else -> "黑方"
                }
            }
        }


    }

    val goChessType: String
        get() {
        return goConfig?.run {
            // Size 9 with type 0 gives 9路吃子, and any nonzero type gets the territory label
            // instead.
            StringBuffer().append(size).append("路")
                    .append(
                            when (type) {
                                0 -> {
                                    "吃子"
                                }
                                else -> {
                                    "围空"
                                }
                            }

                    )
        }?.toString() ?: ""
    }

    val goEachSideTime: String
        get() {
        return goConfig?.run {
            StringBuffer().append(duration)
                    .append("分钟")
        }?.toString() ?: ""

    }

    val goBattleRules: String
        get() {
        return goConfig?.run {
            // Builds the same text as GoConfig.gameRulsLogStr. Type 0 with rule 3 names three
            // captured stones, otherwise sType 0 picks the 30-second text and any other sType the
            // 60-second one.
            when (type) {
                0 -> {
                    "吃${this.rule}子获胜"
                }
                else -> {
                    when (sType) {
                        0 -> {
                            "30秒/3次"
                        }
                        else -> {
                            "60秒/3次"
                        }
                    }

                }
            }

        } ?: ""
    }


    val goBattleRulesDesc: String
        get() {
        return goConfig?.run {
            // The GoConfig receiver of run is innermost, so this reads GoConfig.goBattleRulesDesc
            // rather than calling this getter again.
            goBattleRulesDesc
        } ?: ""

    }

    val roomNum get() = secret ?: ""
}

/*
 * Shared constants: an interval, a source tag and a default medal image address.
 */
package com.youdao.square.chess.constant

object ChessConsts {
    const val INTERVAL: Int = 2000

    const val FROM_CHESS = "from_chess"

    const val DEFAULT_MEDAL_IMG =
        "https://media.example/default_medal.png"
}

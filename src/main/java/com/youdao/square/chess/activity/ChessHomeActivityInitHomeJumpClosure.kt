/*
 * A no-argument callback that stores false under pre_has_been_solved_chess_deeplink each time it
 * runs.
 */
package com.youdao.square.chess.activity

import com.youdao.tools.PreferenceUtil

internal object ChessHomeActivityInitHomeJumpClosure : () -> Unit {
    override fun invoke() {
        PreferenceUtil.putBoolean("pre_has_been_solved_chess_deeplink", false)
    }
}

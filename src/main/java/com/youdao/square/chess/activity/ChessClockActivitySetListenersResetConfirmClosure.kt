package com.youdao.square.chess.activity

internal class ChessClockActivitySetListenersResetConfirmClosure(val activity: ChessClockActivity) : () -> Unit {
    /**
     * Delegates to the activity's reset.
     */
    override fun invoke() {
        activity.reset()
    }
}

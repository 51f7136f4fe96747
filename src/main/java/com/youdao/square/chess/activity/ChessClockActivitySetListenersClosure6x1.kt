/*
 * Callback with no arguments that calls reset on the given activity.
 */
package com.youdao.square.chess.activity

internal class ChessClockActivitySetListenersClosure6x1(val activity: ChessClockActivity) : () -> Unit {
    override fun invoke() {
        activity.reset()
    }
}

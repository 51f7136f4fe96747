package com.youdao.square.chess.activity

import com.youdao.square.chess.model.ClockModel

internal class ChessClockActivitySetListenersTimePickedClosure(val activity: ChessClockActivity) : (ClockModel) -> Unit {
    /**
     * Replaces the model value, which notifies its observers.
     */
    override fun invoke(it: ClockModel) {
        activity.mClockModel.value = it
    }
}

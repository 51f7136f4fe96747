package com.youdao.square.chess.activity

import androidx.core.view.isVisible
import com.youdao.square.chess.databinding.ActivityChessClockBinding

internal class ChessClockActivityInitBindingCurrentRoundObserverClosure(
    val binding: ActivityChessClockBinding,
    val activity: ChessClockActivity
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // Ignored while ivPause is unselected, i.e. while paused.
        if (!binding.ivPause.isSelected) {
            return
        }
        // Stores the round in the model before the countdown starts, so the model and views agree
        // on whose turn it is.
        activity.mClockModel.value?.mCurrentRound = it!!
        binding.flWhite.isEnabled = it == 1
        binding.tvWhiteTime.isEnabled = it == 1
        binding.flBlack.isEnabled = it == 0
        binding.tvBlackTime.isEnabled = it == 0
        binding.tvWhiteClockNotice.isVisible = it == 1
        binding.tvBlackClockNotice.isVisible = it == 0
        activity.startCountDown(it!!)
    }
}

package com.youdao.square.chess.activity

import androidx.core.view.isVisible
import com.youdao.square.chess.databinding.ActivityChessClockBinding

internal class ChessClockActivityInitBindingCurrentStatusObserverClosure(
    private val binding: ActivityChessClockBinding,
    private val activity: ChessClockActivity
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Selected means running; true pauses, false or null resumes.
        binding.ivPause.isSelected = it != true
        if (it == true) {
            binding.flWhite.isEnabled = false
            binding.flBlack.isEnabled = false
            binding.tvWhiteTime.isEnabled = false
            binding.tvBlackTime.isEnabled = false
            binding.tvWhiteClockNotice.isVisible = false
            binding.tvBlackClockNotice.isVisible = false
            // Cancelling both jobs stops either side's countdown without needing to know whose
            // turn it is.
            activity.mWhiteJob?.cancel()
            activity.mBlackJob?.cancel()
        } else {
            // 重新设置当前回合以再次触发观察者
            activity.mCurrentRound.value = activity.mCurrentRound.value
        }
    }
}

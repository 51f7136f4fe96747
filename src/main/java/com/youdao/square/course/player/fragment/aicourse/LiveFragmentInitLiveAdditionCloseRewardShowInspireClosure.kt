/*
 * Closes the class reward and shows the inspire view for the current goal.
 */
package com.youdao.square.course.player.fragment.aicourse

class LiveFragmentInitLiveAdditionCloseRewardShowInspireClosure(
    private val liveFragment: LiveFragment
) : () -> Unit {
    override fun invoke() {
        // When classReward is null nothing is set, but showInspire still runs.
        liveFragment.validateInfo.classReward?.open = false
        liveFragment.mLiveStudioPresenter?.showInspire(
            liveFragment.myGoal,
            false,
            true
        )
    }
}

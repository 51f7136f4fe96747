/*
 * When the add-score animation ends, runs the inspire-goal dialog check with true inside
 * checkActivity.
 */
package com.youdao.square.course.player.fragment.aicourse

class LiveFragmentAddScoreOnResponseAnimationEndClosure(private val liveFragment: LiveFragment) : () -> Unit {
    override fun invoke() {
        liveFragment.checkActivity {
            liveFragment.checkInspireGoalDialog(true)
        }
    }
}

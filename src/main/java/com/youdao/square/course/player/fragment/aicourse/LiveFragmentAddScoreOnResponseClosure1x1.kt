/*
 * Success callback for the add-score request that calls checkInspireGoalDialog(true) inside the
 * fragment's checkActivity block.
 */
package com.youdao.square.course.player.fragment.aicourse

class LiveFragmentAddScoreOnResponseClosure1x1(private val liveFragment: LiveFragment) : () -> Unit {
    override fun invoke() {
        liveFragment.checkActivity {
            liveFragment.checkInspireGoalDialog(true)
        }
    }
}

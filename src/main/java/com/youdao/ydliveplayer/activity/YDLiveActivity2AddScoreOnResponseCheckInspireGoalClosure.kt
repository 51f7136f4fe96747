/*
 * Callback that, unless the activity is finishing, hides the status bar and reopens the
 * inspire-goal dialog with a true flag.
 */
package com.youdao.ydliveplayer.activity

import com.youdao.ydliveplayer.utils.StatusbarUtils

internal class YDLiveActivity2AddScoreOnResponseCheckInspireGoalClosure(
    private val activity: YDLiveActivity2
) : () -> Unit {
    override fun invoke() {
        if (activity.context().isFinishing) {
            return
        }
        StatusbarUtils.hideStatusBar(activity)
        activity.checkInspireGoalDialog(true)
    }
}

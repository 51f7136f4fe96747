/*
 * Opens `IncentiveDialog` on a tab chosen from the task status's `taskIconType`. When the dialog's
 * callback fires, it runs the dismiss listener first and then `nextEvent`.
 */
package com.youdao.square.business.net

import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.business.dialog.IncentiveDialog
import com.youdao.square.business.model.HomeTaskStatus

internal class ShowIncentiveDialog(private val launcher: StartActivityLauncher, private val onDismissListeneer: () -> Unit, private val nextEvent: () -> Unit) : (HomeTaskStatus) -> Unit {
    override fun invoke(it: HomeTaskStatus) {
        // 0 and 1 map to their own tabs; any other value, such as 2 or -1, selects the
        // time-limited tab.
        val tabName = when (it.taskIconType) {
            0 -> "daily_challenge_tab"
            1 -> "daily_or_newbie_task_tab"
            else -> "time_limited_task_tab"
        }
        // A null `taskTypes` is passed as a new empty list.
        IncentiveDialog.show(launcher, tabName, it.taskTypes?: arrayListOf(), true) {
            onDismissListeneer()
            nextEvent()
        }
    }
}

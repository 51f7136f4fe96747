/*
 * Opens IncentiveDialog on the task tab that matches the icon type, passing the task types and the
 * dismiss callback through.
 */
package com.youdao.square.business.net

import androidx.fragment.app.FragmentActivity
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.business.dialog.IncentiveDialog
import com.youdao.square.business.model.HomeTaskStatus

internal class TaskIconDialogLambda(private val taskStatus: HomeTaskStatus,
                                   private val launcher: StartActivityLauncher,
                                   private val onDismissListener: () -> Unit)
    : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // Icon types 0 and 1 share the daily or newbie tab; any other value, e.g. 2, selects the
        // limited-time tab.
        val tabName = if(taskStatus.taskIconType == 0 || taskStatus.taskIconType == 1) {
            "daily_or_newbie_task_tab"
        } else {
            "time_limited_task_tab"
        }
        // A null taskTypes list becomes an empty list.
        IncentiveDialog.show(launcher, tabName, taskStatus.taskTypes ?: arrayListOf(), false, onDismissListener)
    }

}

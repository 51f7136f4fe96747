/*
 * Click handler for the home task icon. It logs a click tagged with the task's log name, then
 * gives TaskIconDialogLambda to checkLoginStatus as its callback. That callback is invoked with
 * the activity it receives.
 */
package com.youdao.square.business.net

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.business.model.HomeTaskStatus

internal class TaskIconClickLambda(private val taskStatus: HomeTaskStatus,
                                  private val activity: FragmentActivity,
                                  private val launcher: StartActivityLauncher,
                                  private val onDismissListener: () -> Unit)
    : (View?) -> Unit {

    override fun invoke(view: View?) {
        LogUtils.click("首页任务入口", "task_type" to taskStatus.logTaskName)
        activity.checkLoginStatus { TaskIconDialogLambda(taskStatus, launcher, onDismissListener)(it) }
    }

}

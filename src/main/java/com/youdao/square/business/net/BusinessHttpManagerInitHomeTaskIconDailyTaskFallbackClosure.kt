package com.youdao.square.business.net

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.dialog.IncentiveDialog

/**
 * Fallback binding of the home task entry: shows the daily task icon and opens
 * the incentive dialog on click after a login check.
 */
internal class BusinessHttpManagerInitHomeTaskIconDailyTaskFallbackClosure(
    private val taskIcon: ImageView,
    private val newbieView: LottieAnimationView,
    private val redDot: View,
    private val activity: FragmentActivity,
    private val launcher: StartActivityLauncher,
    private val onDismissListener: () -> Unit,
) : (String, String) -> Unit {
    /**
     * Both arguments are unused; this path always shows the daily icon with no red dot and logs it
     * as a daily task.
     */
    override fun invoke(taskType: String, taskName: String) {
        taskIcon.visibility = View.VISIBLE
        newbieView.visibility = View.GONE
        redDot.visibility = View.GONE
        taskIcon.loadImage(resId = R.drawable.ic_home_daily_task)
        LogUtils.dialog("首页任务入口", "task_type" to "日常任务")
        // The handler goes on the icon itself, not a container, so clicks land only while the icon
        // is visible.
        taskIcon.setOnValidClickListener {
            LogUtils.click("首页任务入口", "task_type" to "日常任务")
            // The dialog opens only after the login check passes; with an empty tab list and
            // false.
            activity.checkLoginStatus {
                IncentiveDialog.show(
                    launcher,
                    "daily_or_newbie_task_tab",
                    arrayListOf(),
                    false,
                    onDismissListener
                )
            }
        }
    }
}

/*
 * Updates the home task entry each time a task status arrives. The class is itself a function of
 * HomeTaskStatus, so it can be passed straight to whatever delivers the status. taskIconType
 * chooses between a static icon, an optionally pulsing icon, or a Lottie animation. The pulse
 * animator is kept weakly in the shared BusinessHttpManager.mTaskIconAnimator field, so a later
 * bind can cancel the previous one.
 */
package com.youdao.square.business.net

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.model.HomeTaskStatus

import java.lang.ref.WeakReference

/**
 * Binds the home task entry for a loaded [HomeTaskStatus]: picks the daily,
 * limited-time or newbie layout, logs the exposure and sets the click handler.
 */
internal class BusinessHttpManagerInitHomeTaskIconClosure(
    private val taskIcon: ImageView,
    private val newbieView: LottieAnimationView,
    private val newbieDialog: View,
    private val activity: FragmentActivity,
    private val redDot: View,
    private val container: FrameLayout,
    private val launcher: StartActivityLauncher,
    private val onDismissListener: () -> Unit,
) : (HomeTaskStatus) -> Unit {

    /**
     * The same views are reused on every call, so each branch sets the visibility of both taskIcon
     * and newbieView. Otherwise the state from an earlier bind would show through.
     */
    override fun invoke(taskStatus: HomeTaskStatus) {
        LogUtils.dialog("首页任务入口", "task_type" to taskStatus.logTaskName)
        when (taskStatus.taskIconType) {
            // daily task
            0 -> {
                // The weak reference may already be cleared, in which case get() returns null and
                // nothing is cancelled. The scale is reset because a cancelled pulse can leave the
                // icon anywhere between 1.0 and 1.2.
                BusinessHttpManager.mTaskIconAnimator?.get()?.cancel()
                taskIcon.scaleX = 1.0f
                taskIcon.scaleY = 1.0f
                taskIcon.loadImage(resId = R.drawable.ic_home_daily_task)
                taskIcon.visibility = View.VISIBLE
                newbieView.visibility = View.GONE
                newbieDialog.isGone = !taskStatus.newTask
                if (taskStatus.newTask) {
                    // Scales from 1.0 to 1.2 over 1000 ms, reversing endlessly, so one
                    // grow-and-shrink cycle takes 2 s.
                    BusinessHttpManager.mTaskIconAnimator = WeakReference(
                        ViewAnimator.animate(taskIcon)
                            .scale(1.0f, 1.2f)
                            .duration(1000L)
                            .repeatCount(ValueAnimator.INFINITE)
                            .repeatMode(ValueAnimator.REVERSE)
                            .start()
                            .attachLifecycle(activity)
                    )
                }
            }

            // limited-time task
            2 -> {
                // Cancel any pulse started by an earlier daily bind and reset the scale.
                BusinessHttpManager.mTaskIconAnimator?.get()?.cancel()
                taskIcon.scaleX = 1.0f
                taskIcon.scaleY = 1.0f
                newbieDialog.visibility = View.GONE
                taskIcon.loadImage(resId = R.drawable.ic_home_time_limited_task)
                taskIcon.visibility = View.VISIBLE
                newbieView.visibility = View.GONE
            }

            // newbie task
            else -> {
                // Any taskIconType other than 0 or 2 lands here, including unknown values.
                taskIcon.visibility = View.GONE
                newbieView.visibility = View.VISIBLE
                newbieView.setAnimation("home_newbie_task.zip")
                newbieView.playAnimation()
            }
        }
        // Placed after the when so it applies to every task type.
        redDot.isGone = !taskStatus.hasRewardNotReceived
        // Replaced on each bind, so a click always uses the latest taskStatus.
        container.setOnValidClickListener(
            TaskIconClickLambda(taskStatus, activity, launcher, onDismissListener)
        )
    }
}

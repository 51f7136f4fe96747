/*
 * Drives a per-tick countdown on a Chronometer: each tick recomputes the remaining time, shows a
 * one-time animation dialog in the final 3 seconds, clamps at zero, and renders the time as styled
 * text. The remaining-time and animation flags are AtomicReferences passed in by the caller, so
 * their state persists across ticks and is shared with whoever created this listener.
 */
package com.youdao.ydimtask.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.Chronometer
import com.youdao.ydimtask.common.TimeUtil
import com.youdao.ydimtask.common.dialog.AnimationDialog
import com.youdao.ydimtask.common.log.LogUtil
import java.util.concurrent.atomic.AtomicReference

internal class TaskBannerViewShowCountDownClosure(
    val view: TaskBannerView,
    private val millisecond: AtomicReference<Long?>,
    private val time: Long,
    private val showAnimation: AtomicReference<Boolean?>,
    private val isSelfHigh: Boolean
) : Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {
        // Remaining time is reduced modulo one hour, e.g. 3,601,500 ms left becomes 1,500 ms; a
        // past deadline stays negative under Kotlin's % and is clamped below.
        millisecond.set((time - System.currentTimeMillis()) % (60 * 60 * 1000))

        if (millisecond.get()!! <= 3000) {
            //在3秒出现动画
            if (!showAnimation.get()!!) {
                showAnimation.set(true)
                AnimationDialog(view.context).apply {
                    setOnDismissListener(CountDownDismissListener(this@TaskBannerViewShowCountDownClosure))
                    show()
                }
            }
        }

        if (millisecond.get()!! <= 0) {
            millisecond.set(0L)
            if (isSelfHigh) {
                view.showCollect(view.helper?.name)
            }
        }
        LogUtil.d("${view.javaClass.simpleName}", "time = ${millisecond.get()}")
        val text = TimeUtil.milliSecToTime(millisecond.get()!!)

        val style: Spannable = SpannableString(text)
        // Characters 0–1 and 3 to the end get the highlight background and foreground, while
        // character 2 only gets a foreground equal to that background; this assumes the formatted
        // text has at least 3 characters.
        style.setSpan(BackgroundColorSpan(Color.parseColor("#1EC864")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        style.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        style.setSpan(BackgroundColorSpan(Color.parseColor("#1EC864")), 3, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        style.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        style.setSpan(ForegroundColorSpan(Color.parseColor("#1EC864")), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        chronometer.text = style
    }
}

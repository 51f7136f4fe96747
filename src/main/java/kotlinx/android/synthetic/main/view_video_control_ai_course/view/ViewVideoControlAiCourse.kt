/*
 * Exposes the children of the video control layout as extension properties on View, so code that
 * holds the inflated control root can reach each child by its id name. Every property passes its
 * receiver, a layout id from R and the expected widget class to KaceViewUtils.findViewById. None
 * of them has a backing field, so the lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.view_video_control_ai_course.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.aicourse.R
import com.youdao.ydchatroom.view.PointSeekBar2

/**
 * The receiver is passed as the root of the lookup, so it must be a view that contains these ids.
 */
val View.lay_control get() = KaceViewUtils.findViewById(this, R.id.lay_control, FrameLayout::class.java)
val View.lay_con_top get() = KaceViewUtils.findViewById(this, R.id.lay_con_top, FrameLayout::class.java)
val View.ic_back get() = KaceViewUtils.findViewById(this, R.id.ic_back, ImageView::class.java)
val View.tv_course_title get() = KaceViewUtils.findViewById(this, R.id.tv_course_title, TextView::class.java)
val View.iv_report get() = KaceViewUtils.findViewById(this, R.id.iv_report, ImageView::class.java)
val View.lay_control_bottom get() = KaceViewUtils.findViewById(this, R.id.lay_control_bottom, LinearLayout::class.java)
val View.tv_time_current get() = KaceViewUtils.findViewById(this, R.id.tv_time_current, TextView::class.java)
val View.tv_time_total get() = KaceViewUtils.findViewById(this, R.id.tv_time_total, TextView::class.java)
/**
 * This property is typed as PointSeekBar2 rather than a platform widget, so the class argument
 * must match the class that the layout declares for this id.
 */
val View.psb_seek_bar get() = KaceViewUtils.findViewById(this, R.id.psb_seek_bar, PointSeekBar2::class.java)
val View.iv_start_pause get() = KaceViewUtils.findViewById(this, R.id.iv_start_pause, ImageView::class.java)
val View.tv_live_title get() = KaceViewUtils.findViewById(this, R.id.tv_live_title, TextView::class.java)
val View.tv_course_key get() = KaceViewUtils.findViewById(this, R.id.tv_course_key, TextView::class.java)
val View.tv_change_speed get() = KaceViewUtils.findViewById(this, R.id.tv_change_speed, TextView::class.java)
val View.tv_change_resolution get() = KaceViewUtils.findViewById(this, R.id.tv_change_resolution, TextView::class.java)
val View.iv_bubble_tips get() = KaceViewUtils.findViewById(this, R.id.iv_bubble_tips, ImageView::class.java)
val View.iv_lines_guide get() = KaceViewUtils.findViewById(this, R.id.iv_lines_guide, ImageView::class.java)
val View.lay_button get() = KaceViewUtils.findViewById(this, R.id.lay_button, LinearLayout::class.java)
/**
 * Each read repeats the lookup, so a caller that uses one view many times in a single pass can
 * keep it in a local variable.
 */
val View.iv_video_lock get() = KaceViewUtils.findViewById(this, R.id.iv_video_lock, ImageView::class.java)

/*
 * Exposes the views of the inner media controller layout as read-only extension properties on any
 * View. Each getter passes its receiver, an id from the live-player R class and the expected
 * widget class to KaceViewUtils.findViewById, and returns the result. Nothing is stored, so every
 * read repeats the call. Read these on a view whose hierarchy holds the ids, because the lookup
 * starts from that receiver.
 */
package kotlinx.android.synthetic.main.media_inner_controller.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.widget.PointSeekBar

val View.controller_info_group: View
  get() = KaceViewUtils.findViewById(this, R.id.controller_info_group, View::class.java)

/**
 * This accessor returns ImageButton, while the Activity and Fragment accessors for the same id in
 * the mediacontroller package return ImageView. Code that needs ImageButton members must come
 * through this one.
 */
val View.mediacontroller_play_pause: ImageButton
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_play_pause, ImageButton::class.java)

val View.mediacontroller_status_text: TextView
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_status_text, TextView::class.java)

val View.tv_time_group: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.tv_time_group, LinearLayout::class.java)

val View.mediacontroller_time_current: TextView
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_time_current, TextView::class.java)

val View.mediacontroller_time_total: TextView
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_time_total, TextView::class.java)

val View.iv_lines_guide: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_lines_guide, ImageView::class.java)

val View.iv_lines: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_lines, ImageView::class.java)

val View.mediacontroller_fullscreen: ImageButton
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_fullscreen, ImageButton::class.java)

val View.play_progress_group: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.play_progress_group, LinearLayout::class.java)

val View.tv_collection: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_collection, TextView::class.java)

val View.tv_speed: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_speed, TextView::class.java)

val View.tv_resolution: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_resolution, TextView::class.java)

val View.mediacontroller_time_total_copy: TextView
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_time_total_copy, TextView::class.java)

val View.iv_bubble_tips: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_bubble_tips, ImageView::class.java)

/**
 * The result is typed as the project's PointSeekBar, so callers reach its own members without a
 * cast.
 */
val View.mediacontroller_seekbar: PointSeekBar
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_seekbar, PointSeekBar::class.java)

/**
 * Like every getter here, this keeps nothing between reads. Store the result in a local when it is
 * used many times in a loop or a frequent callback.
 */
val View.mediacontroller_file_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_file_name, TextView::class.java)

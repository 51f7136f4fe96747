/*
 * Exposes the views of the media controller layout as properties on Activity and Fragment. For
 * each id there is a private inline extension on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and the expected class. There are also two public getters that
 * cast their receiver to AndroidExtensionsBase and read that extension, so the lookup is inlined
 * into both. The `as` cast compiles for any receiver, but it throws ClassCastException at runtime
 * when the Activity or Fragment does not implement AndroidExtensionsBase. Ids come from the
 * ydplayerview R class.
 */
package kotlinx.android.synthetic.main.mediacontroller

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.widget.PointSeekBar

/**
 * This helper is private and inline, so only the Activity and Fragment getters below use it. The
 * receiver is passed explicitly as the first argument, along with the id and the class that types
 * the result.
 */
private inline val AndroidExtensionsBase.controller_info_group: View
  get() = findViewByIdCached(this, R.id.controller_info_group, View::class.java)

/**
 * Lets an Activity read the view directly. The Activity must implement AndroidExtensionsBase or
 * the cast fails on first access.
 */
val Activity.controller_info_group: View
  get() = (this as AndroidExtensionsBase).controller_info_group

/**
 * The same lookup for a Fragment. The Fragment object itself, not its root view, must implement
 * AndroidExtensionsBase.
 */
val Fragment.controller_info_group: View
  get() = (this as AndroidExtensionsBase).controller_info_group

/**
 * Typed as ImageView here, while the View accessor for this id in the media_inner_controller.view
 * package returns ImageButton. Reading it through this path exposes only ImageView members.
 */
private inline val AndroidExtensionsBase.mediacontroller_play_pause: ImageView
  get() = findViewByIdCached(this, R.id.mediacontroller_play_pause, ImageView::class.java)

val Activity.mediacontroller_play_pause: ImageView
  get() = (this as AndroidExtensionsBase).mediacontroller_play_pause

val Fragment.mediacontroller_play_pause: ImageView
  get() = (this as AndroidExtensionsBase).mediacontroller_play_pause

private inline val AndroidExtensionsBase.mediacontroller_status_text: TextView
  get() = findViewByIdCached(this, R.id.mediacontroller_status_text, TextView::class.java)

val Activity.mediacontroller_status_text: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_status_text

val Fragment.mediacontroller_status_text: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_status_text

private inline val AndroidExtensionsBase.tv_time_group: LinearLayout
  get() = findViewByIdCached(this, R.id.tv_time_group, LinearLayout::class.java)

val Activity.tv_time_group: LinearLayout
  get() = (this as AndroidExtensionsBase).tv_time_group

val Fragment.tv_time_group: LinearLayout
  get() = (this as AndroidExtensionsBase).tv_time_group

private inline val AndroidExtensionsBase.mediacontroller_time_current: TextView
  get() = findViewByIdCached(this, R.id.mediacontroller_time_current, TextView::class.java)

val Activity.mediacontroller_time_current: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_time_current

val Fragment.mediacontroller_time_current: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_time_current

private inline val AndroidExtensionsBase.mediacontroller_time_total: TextView
  get() = findViewByIdCached(this, R.id.mediacontroller_time_total, TextView::class.java)

val Activity.mediacontroller_time_total: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_time_total

val Fragment.mediacontroller_time_total: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_time_total

private inline val AndroidExtensionsBase.iv_lines_guide: ImageView
  get() = findViewByIdCached(this, R.id.iv_lines_guide, ImageView::class.java)

val Activity.iv_lines_guide: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines_guide

val Fragment.iv_lines_guide: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines_guide

private inline val AndroidExtensionsBase.iv_lines: ImageView
  get() = findViewByIdCached(this, R.id.iv_lines, ImageView::class.java)

val Activity.iv_lines: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines

val Fragment.iv_lines: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines

/**
 * Returns ImageButton, which matches the View accessor of the same name.
 */
private inline val AndroidExtensionsBase.mediacontroller_fullscreen: ImageButton
  get() = findViewByIdCached(this, R.id.mediacontroller_fullscreen, ImageButton::class.java)

val Activity.mediacontroller_fullscreen: ImageButton
  get() = (this as AndroidExtensionsBase).mediacontroller_fullscreen

val Fragment.mediacontroller_fullscreen: ImageButton
  get() = (this as AndroidExtensionsBase).mediacontroller_fullscreen

private inline val AndroidExtensionsBase.play_progress_group: LinearLayout
  get() = findViewByIdCached(this, R.id.play_progress_group, LinearLayout::class.java)

val Activity.play_progress_group: LinearLayout
  get() = (this as AndroidExtensionsBase).play_progress_group

val Fragment.play_progress_group: LinearLayout
  get() = (this as AndroidExtensionsBase).play_progress_group

/**
 * tv_collection, tv_speed and tv_resolution all resolve to TextView and differ only in the id they
 * look up.
 */
private inline val AndroidExtensionsBase.tv_collection: TextView
  get() = findViewByIdCached(this, R.id.tv_collection, TextView::class.java)

val Activity.tv_collection: TextView
  get() = (this as AndroidExtensionsBase).tv_collection

val Fragment.tv_collection: TextView
  get() = (this as AndroidExtensionsBase).tv_collection

private inline val AndroidExtensionsBase.tv_speed: TextView
  get() = findViewByIdCached(this, R.id.tv_speed, TextView::class.java)

val Activity.tv_speed: TextView
  get() = (this as AndroidExtensionsBase).tv_speed

val Fragment.tv_speed: TextView
  get() = (this as AndroidExtensionsBase).tv_speed

private inline val AndroidExtensionsBase.tv_resolution: TextView
  get() = findViewByIdCached(this, R.id.tv_resolution, TextView::class.java)

val Activity.tv_resolution: TextView
  get() = (this as AndroidExtensionsBase).tv_resolution

val Fragment.tv_resolution: TextView
  get() = (this as AndroidExtensionsBase).tv_resolution

/**
 * Looks up its own id, not the one used by mediacontroller_time_total.
 */
private inline val AndroidExtensionsBase.mediacontroller_time_total_copy: TextView
  get() = findViewByIdCached(this, R.id.mediacontroller_time_total_copy, TextView::class.java)

val Activity.mediacontroller_time_total_copy: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_time_total_copy

val Fragment.mediacontroller_time_total_copy: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_time_total_copy

private inline val AndroidExtensionsBase.iv_bubble_tips: ImageView
  get() = findViewByIdCached(this, R.id.iv_bubble_tips, ImageView::class.java)

val Activity.iv_bubble_tips: ImageView
  get() = (this as AndroidExtensionsBase).iv_bubble_tips

val Fragment.iv_bubble_tips: ImageView
  get() = (this as AndroidExtensionsBase).iv_bubble_tips

/**
 * The class passed here is the type the lookup is asked for, so callers get a PointSeekBar with no
 * cast of their own.
 */
private inline val AndroidExtensionsBase.mediacontroller_seekbar: PointSeekBar
  get() = findViewByIdCached(this, R.id.mediacontroller_seekbar, PointSeekBar::class.java)

val Activity.mediacontroller_seekbar: PointSeekBar
  get() = (this as AndroidExtensionsBase).mediacontroller_seekbar

val Fragment.mediacontroller_seekbar: PointSeekBar
  get() = (this as AndroidExtensionsBase).mediacontroller_seekbar

/**
 * This is the last private helper. Adding a view to this layout means adding one helper in this
 * form plus an Activity getter and a Fragment getter that cast and delegate to it.
 */
private inline val AndroidExtensionsBase.mediacontroller_file_name: TextView
  get() = findViewByIdCached(this, R.id.mediacontroller_file_name, TextView::class.java)

/**
 * As with every public getter here, the cast runs on each read, before the lookup.
 */
val Activity.mediacontroller_file_name: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_file_name

/**
 * The Fragment counterpart of the getter above, built the same way.
 */
val Fragment.mediacontroller_file_name: TextView
  get() = (this as AndroidExtensionsBase).mediacontroller_file_name

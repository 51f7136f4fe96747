/*
 * Exposes the widgets of a media playback controller layout as typed properties on Activity and
 * Fragment. Every widget follows one pattern: a private inline getter on AndroidExtensionsBase
 * calls findViewByIdCached with the widget's id and expected class, and two public getters cast
 * their receiver to AndroidExtensionsBase and reuse it. Because the private getter is inline, its
 * body is copied into each public getter, so all lookups pass through findViewByIdCached on the
 * host. A host that is not an AndroidExtensionsBase fails with ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.media_inner_controller

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.widget.PointSeekBar

/**
 * Typed as plain View, so callers can reach only View members here unless they cast further.
 */
private inline val AndroidExtensionsBase.controller_info_group: View
    get() = findViewByIdCached(this, R.id.controller_info_group, View::class.java)

/**
 * This is a plain as-cast, so an Activity that lacks AndroidExtensionsBase throws
 * ClassCastException rather than yielding null.
 */
public val Activity.controller_info_group: View
    get() = (this as AndroidExtensionsBase).controller_info_group

/**
 * Fragments take the same path, and the Fragment instance itself, not its activity, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.controller_info_group: View
    get() = (this as AndroidExtensionsBase).controller_info_group

/**
 * Passing ImageButton::class.java means the result comes back already typed, which spares callers
 * a cast.
 */
private inline val AndroidExtensionsBase.mediacontroller_play_pause: ImageButton
    get() = findViewByIdCached(this, R.id.mediacontroller_play_pause, ImageButton::class.java)

public val Activity.mediacontroller_play_pause: ImageButton
    get() = (this as AndroidExtensionsBase).mediacontroller_play_pause

public val Fragment.mediacontroller_play_pause: ImageButton
    get() = (this as AndroidExtensionsBase).mediacontroller_play_pause

private inline val AndroidExtensionsBase.mediacontroller_status_text: TextView
    get() = findViewByIdCached(this, R.id.mediacontroller_status_text, TextView::class.java)

public val Activity.mediacontroller_status_text: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_status_text

public val Fragment.mediacontroller_status_text: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_status_text

/**
 * Declared as LinearLayout, so callers get layout members, not TextView text methods.
 */
private inline val AndroidExtensionsBase.tv_time_group: LinearLayout
    get() = findViewByIdCached(this, R.id.tv_time_group, LinearLayout::class.java)

public val Activity.tv_time_group: LinearLayout
    get() = (this as AndroidExtensionsBase).tv_time_group

public val Fragment.tv_time_group: LinearLayout
    get() = (this as AndroidExtensionsBase).tv_time_group

/**
 * Each property read calls findViewByIdCached again, because none of these getters stores the view
 * itself.
 */
private inline val AndroidExtensionsBase.mediacontroller_time_current: TextView
    get() = findViewByIdCached(this, R.id.mediacontroller_time_current, TextView::class.java)

public val Activity.mediacontroller_time_current: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_time_current

public val Fragment.mediacontroller_time_current: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_time_current

private inline val AndroidExtensionsBase.mediacontroller_time_total: TextView
    get() = findViewByIdCached(this, R.id.mediacontroller_time_total, TextView::class.java)

/**
 * The Activity and Fragment variants share the private getter, so changing the id or class there
 * changes both.
 */
public val Activity.mediacontroller_time_total: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_time_total

public val Fragment.mediacontroller_time_total: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_time_total

/**
 * iv_lines_guide and iv_lines are distinct ids with distinct lookups, though both are ImageViews.
 */
private inline val AndroidExtensionsBase.iv_lines_guide: ImageView
    get() = findViewByIdCached(this, R.id.iv_lines_guide, ImageView::class.java)

public val Activity.iv_lines_guide: ImageView
    get() = (this as AndroidExtensionsBase).iv_lines_guide

public val Fragment.iv_lines_guide: ImageView
    get() = (this as AndroidExtensionsBase).iv_lines_guide

private inline val AndroidExtensionsBase.iv_lines: ImageView
    get() = findViewByIdCached(this, R.id.iv_lines, ImageView::class.java)

public val Activity.iv_lines: ImageView
    get() = (this as AndroidExtensionsBase).iv_lines

public val Fragment.iv_lines: ImageView
    get() = (this as AndroidExtensionsBase).iv_lines

/**
 * Like play/pause, the fullscreen control is requested as ImageButton, not ImageView.
 */
private inline val AndroidExtensionsBase.mediacontroller_fullscreen: ImageButton
    get() = findViewByIdCached(this, R.id.mediacontroller_fullscreen, ImageButton::class.java)

public val Activity.mediacontroller_fullscreen: ImageButton
    get() = (this as AndroidExtensionsBase).mediacontroller_fullscreen

public val Fragment.mediacontroller_fullscreen: ImageButton
    get() = (this as AndroidExtensionsBase).mediacontroller_fullscreen

/**
 * This is another LinearLayout container fetched by its own id, and child views are still reached
 * through their own properties, not through this one.
 */
private inline val AndroidExtensionsBase.play_progress_group: LinearLayout
    get() = findViewByIdCached(this, R.id.play_progress_group, LinearLayout::class.java)

public val Activity.play_progress_group: LinearLayout
    get() = (this as AndroidExtensionsBase).play_progress_group

public val Fragment.play_progress_group: LinearLayout
    get() = (this as AndroidExtensionsBase).play_progress_group

/**
 * tv_collection, tv_speed and tv_resolution go through the same findViewByIdCached path, and all
 * three are plain TextViews.
 */
private inline val AndroidExtensionsBase.tv_collection: TextView
    get() = findViewByIdCached(this, R.id.tv_collection, TextView::class.java)

public val Activity.tv_collection: TextView
    get() = (this as AndroidExtensionsBase).tv_collection

public val Fragment.tv_collection: TextView
    get() = (this as AndroidExtensionsBase).tv_collection

private inline val AndroidExtensionsBase.tv_speed: TextView
    get() = findViewByIdCached(this, R.id.tv_speed, TextView::class.java)

public val Activity.tv_speed: TextView
    get() = (this as AndroidExtensionsBase).tv_speed

public val Fragment.tv_speed: TextView
    get() = (this as AndroidExtensionsBase).tv_speed

private inline val AndroidExtensionsBase.tv_resolution: TextView
    get() = findViewByIdCached(this, R.id.tv_resolution, TextView::class.java)

public val Activity.tv_resolution: TextView
    get() = (this as AndroidExtensionsBase).tv_resolution

public val Fragment.tv_resolution: TextView
    get() = (this as AndroidExtensionsBase).tv_resolution

/**
 * This id is separate from mediacontroller_time_total, so text set on one is not mirrored to the
 * other by this code.
 */
private inline val AndroidExtensionsBase.mediacontroller_time_total_copy: TextView
    get() = findViewByIdCached(this, R.id.mediacontroller_time_total_copy, TextView::class.java)

public val Activity.mediacontroller_time_total_copy: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_time_total_copy

public val Fragment.mediacontroller_time_total_copy: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_time_total_copy

private inline val AndroidExtensionsBase.iv_bubble_tips: ImageView
    get() = findViewByIdCached(this, R.id.iv_bubble_tips, ImageView::class.java)

public val Activity.iv_bubble_tips: ImageView
    get() = (this as AndroidExtensionsBase).iv_bubble_tips

public val Fragment.iv_bubble_tips: ImageView
    get() = (this as AndroidExtensionsBase).iv_bubble_tips

/**
 * This is the only custom widget type here: the class argument is PointSeekBar, so this lookup
 * needs that widget's import to compile.
 */
private inline val AndroidExtensionsBase.mediacontroller_seekbar: PointSeekBar
    get() = findViewByIdCached(this, R.id.mediacontroller_seekbar, PointSeekBar::class.java)

public val Activity.mediacontroller_seekbar: PointSeekBar
    get() = (this as AndroidExtensionsBase).mediacontroller_seekbar

public val Fragment.mediacontroller_seekbar: PointSeekBar
    get() = (this as AndroidExtensionsBase).mediacontroller_seekbar

/**
 * This is the last widget, and adding a new one means repeating the same three-property pattern
 * with the new id and class.
 */
private inline val AndroidExtensionsBase.mediacontroller_file_name: TextView
    get() = findViewByIdCached(this, R.id.mediacontroller_file_name, TextView::class.java)

public val Activity.mediacontroller_file_name: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_file_name

public val Fragment.mediacontroller_file_name: TextView
    get() = (this as AndroidExtensionsBase).mediacontroller_file_name

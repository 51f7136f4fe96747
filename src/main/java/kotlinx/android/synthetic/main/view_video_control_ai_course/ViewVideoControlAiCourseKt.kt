/*
 * Exposes the views of the AI course video control layout as properties on Activity and Fragment
 * receivers. Each view has one private inline getter on AndroidExtensionsBase, which calls
 * findViewByIdCached with an id from com.youdao.aicourse.R and the view's class. Two public
 * getters then cast their receiver to AndroidExtensionsBase and delegate to that getter. The
 * receiver must therefore implement AndroidExtensionsBase, or the cast throws ClassCastException
 * at the first read. Because the private getter is inline, its body is copied into each public
 * getter.
 */
package kotlinx.android.synthetic.main.view_video_control_ai_course

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.aicourse.R
import com.youdao.ydchatroom.view.PointSeekBar2

/**
 * Being private, this lookup is reachable only through the Activity and Fragment wrappers below,
 * and the receiver itself is passed to findViewByIdCached as its first argument.
 */
private inline val AndroidExtensionsBase.lay_control: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_control, FrameLayout::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase fails here with ClassCastException
 * rather than yielding null, because the cast uses as and not as?.
 */
public val Activity.lay_control: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_control

/**
 * The same cast applies to a Fragment, so the Fragment subclass itself, not its host Activity,
 * must implement AndroidExtensionsBase.
 */
public val Fragment.lay_control: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_control

/**
 * lay_con_top follows the same three-getter pattern: one private lookup, then Activity and
 * Fragment casts that delegate to it.
 */
private inline val AndroidExtensionsBase.lay_con_top: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_con_top, FrameLayout::class.java)

public val Activity.lay_con_top: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_con_top

public val Fragment.lay_con_top: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_con_top

/**
 * The ids come from com.youdao.aicourse.R, so an id missing from that module's resources makes the
 * build fail rather than failing at run time.
 */
private inline val AndroidExtensionsBase.ic_back: ImageView
  get() = findViewByIdCached(this, R.id.ic_back, ImageView::class.java)

public val Activity.ic_back: ImageView
  get() = (this as AndroidExtensionsBase).ic_back

public val Fragment.ic_back: ImageView
  get() = (this as AndroidExtensionsBase).ic_back

private inline val AndroidExtensionsBase.tv_course_title: TextView
  get() = findViewByIdCached(this, R.id.tv_course_title, TextView::class.java)

public val Activity.tv_course_title: TextView
  get() = (this as AndroidExtensionsBase).tv_course_title

public val Fragment.tv_course_title: TextView
  get() = (this as AndroidExtensionsBase).tv_course_title

private inline val AndroidExtensionsBase.iv_report: ImageView
  get() = findViewByIdCached(this, R.id.iv_report, ImageView::class.java)

public val Activity.iv_report: ImageView
  get() = (this as AndroidExtensionsBase).iv_report

public val Fragment.iv_report: ImageView
  get() = (this as AndroidExtensionsBase).iv_report

/**
 * The class token passed is LinearLayout, matching the declared type, so LinearLayout members can
 * be used on the result without casting.
 */
private inline val AndroidExtensionsBase.lay_control_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.lay_control_bottom, LinearLayout::class.java)

public val Activity.lay_control_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).lay_control_bottom

public val Fragment.lay_control_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).lay_control_bottom

/**
 * tv_time_current and tv_time_total are separate ids with separate lookups, and reading one never
 * resolves the other.
 */
private inline val AndroidExtensionsBase.tv_time_current: TextView
  get() = findViewByIdCached(this, R.id.tv_time_current, TextView::class.java)

public val Activity.tv_time_current: TextView
  get() = (this as AndroidExtensionsBase).tv_time_current

public val Fragment.tv_time_current: TextView
  get() = (this as AndroidExtensionsBase).tv_time_current

private inline val AndroidExtensionsBase.tv_time_total: TextView
  get() = findViewByIdCached(this, R.id.tv_time_total, TextView::class.java)

public val Activity.tv_time_total: TextView
  get() = (this as AndroidExtensionsBase).tv_time_total

public val Fragment.tv_time_total: TextView
  get() = (this as AndroidExtensionsBase).tv_time_total

/**
 * The class token is the custom PointSeekBar2 rather than a framework widget, so its own API can
 * be used on the returned value without a cast.
 */
private inline val AndroidExtensionsBase.psb_seek_bar: PointSeekBar2
  get() = findViewByIdCached(this, R.id.psb_seek_bar, PointSeekBar2::class.java)

public val Activity.psb_seek_bar: PointSeekBar2
  get() = (this as AndroidExtensionsBase).psb_seek_bar

public val Fragment.psb_seek_bar: PointSeekBar2
  get() = (this as AndroidExtensionsBase).psb_seek_bar

private inline val AndroidExtensionsBase.iv_start_pause: ImageView
  get() = findViewByIdCached(this, R.id.iv_start_pause, ImageView::class.java)

public val Activity.iv_start_pause: ImageView
  get() = (this as AndroidExtensionsBase).iv_start_pause

public val Fragment.iv_start_pause: ImageView
  get() = (this as AndroidExtensionsBase).iv_start_pause

private inline val AndroidExtensionsBase.tv_live_title: TextView
  get() = findViewByIdCached(this, R.id.tv_live_title, TextView::class.java)

public val Activity.tv_live_title: TextView
  get() = (this as AndroidExtensionsBase).tv_live_title

public val Fragment.tv_live_title: TextView
  get() = (this as AndroidExtensionsBase).tv_live_title

private inline val AndroidExtensionsBase.tv_course_key: TextView
  get() = findViewByIdCached(this, R.id.tv_course_key, TextView::class.java)

public val Activity.tv_course_key: TextView
  get() = (this as AndroidExtensionsBase).tv_course_key

public val Fragment.tv_course_key: TextView
  get() = (this as AndroidExtensionsBase).tv_course_key

/**
 * tv_change_speed and tv_change_resolution are both declared as TextView, so their labels are set
 * through the TextView API on the returned values.
 */
private inline val AndroidExtensionsBase.tv_change_speed: TextView
  get() = findViewByIdCached(this, R.id.tv_change_speed, TextView::class.java)

public val Activity.tv_change_speed: TextView
  get() = (this as AndroidExtensionsBase).tv_change_speed

public val Fragment.tv_change_speed: TextView
  get() = (this as AndroidExtensionsBase).tv_change_speed

private inline val AndroidExtensionsBase.tv_change_resolution: TextView
  get() = findViewByIdCached(this, R.id.tv_change_resolution, TextView::class.java)

public val Activity.tv_change_resolution: TextView
  get() = (this as AndroidExtensionsBase).tv_change_resolution

public val Fragment.tv_change_resolution: TextView
  get() = (this as AndroidExtensionsBase).tv_change_resolution

private inline val AndroidExtensionsBase.iv_bubble_tips: ImageView
  get() = findViewByIdCached(this, R.id.iv_bubble_tips, ImageView::class.java)

public val Activity.iv_bubble_tips: ImageView
  get() = (this as AndroidExtensionsBase).iv_bubble_tips

public val Fragment.iv_bubble_tips: ImageView
  get() = (this as AndroidExtensionsBase).iv_bubble_tips

private inline val AndroidExtensionsBase.iv_lines_guide: ImageView
  get() = findViewByIdCached(this, R.id.iv_lines_guide, ImageView::class.java)

public val Activity.iv_lines_guide: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines_guide

public val Fragment.iv_lines_guide: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines_guide

private inline val AndroidExtensionsBase.lay_button: LinearLayout
  get() = findViewByIdCached(this, R.id.lay_button, LinearLayout::class.java)

public val Activity.lay_button: LinearLayout
  get() = (this as AndroidExtensionsBase).lay_button

public val Fragment.lay_button: LinearLayout
  get() = (this as AndroidExtensionsBase).lay_button

/**
 * No property here resolves at declaration time, and each value is produced only when the property
 * is read.
 */
private inline val AndroidExtensionsBase.iv_video_lock: ImageView
  get() = findViewByIdCached(this, R.id.iv_video_lock, ImageView::class.java)

public val Activity.iv_video_lock: ImageView
  get() = (this as AndroidExtensionsBase).iv_video_lock

/**
 * This is the last Fragment wrapper. Adding a view means adding all three getters so that both
 * receiver types can reach it.
 */
public val Fragment.iv_video_lock: ImageView
  get() = (this as AndroidExtensionsBase).iv_video_lock

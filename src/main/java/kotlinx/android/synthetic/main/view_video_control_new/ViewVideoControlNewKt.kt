/*
 * Exposes the views with the ids below as typed, read-only properties on Activity and Fragment, so
 * callers write ic_back instead of a manual lookup. Each of the 22 ids has the same three
 * properties. A private extension on AndroidExtensionsBase passes the R.id constant and the
 * declared view class to findViewByIdCached. An Activity extension and a Fragment extension cast
 * their receiver to AndroidExtensionsBase and forward to that private getter. No state is held in
 * this file.
 */
package kotlinx.android.synthetic.main.view_video_control_new

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.view.PointSeekBar2
import com.youdao.ydliveplayer.R

/**
 * All receiver kinds share this lookup. Passing FrameLayout::class.java makes findViewByIdCached
 * return the view typed as FrameLayout, so neither public getter casts the view itself.
 */
private val AndroidExtensionsBase.lay_control: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_control, FrameLayout::class.java)

/**
 * The Activity must implement AndroidExtensionsBase. Otherwise the unchecked cast compiles but
 * throws ClassCastException the first time the property is read.
 */
val Activity.lay_control: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_control

/**
 * This getter casts the Fragment itself, not its host Activity. The Fragment class therefore has
 * to implement AndroidExtensionsBase, and findViewByIdCached receives the Fragment as its first
 * argument.
 */
val Fragment.lay_control: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_control

private val AndroidExtensionsBase.lay_con_top: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_con_top, FrameLayout::class.java)

val Activity.lay_con_top: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_con_top

val Fragment.lay_con_top: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_con_top

/**
 * Typed as ImageView. The result is whatever findViewByIdCached yields for R.id.ic_back with that
 * class, and this getter adds no check of its own.
 */
private val AndroidExtensionsBase.ic_back: ImageView
  get() = findViewByIdCached(this, R.id.ic_back, ImageView::class.java)

val Activity.ic_back: ImageView
  get() = (this as AndroidExtensionsBase).ic_back

val Fragment.ic_back: ImageView
  get() = (this as AndroidExtensionsBase).ic_back

private val AndroidExtensionsBase.tv_course_title: TextView
  get() = findViewByIdCached(this, R.id.tv_course_title, TextView::class.java)

val Activity.tv_course_title: TextView
  get() = (this as AndroidExtensionsBase).tv_course_title

val Fragment.tv_course_title: TextView
  get() = (this as AndroidExtensionsBase).tv_course_title

private val AndroidExtensionsBase.ic_down_load: ImageView
  get() = findViewByIdCached(this, R.id.ic_down_load, ImageView::class.java)

val Activity.ic_down_load: ImageView
  get() = (this as AndroidExtensionsBase).ic_down_load

val Fragment.ic_down_load: ImageView
  get() = (this as AndroidExtensionsBase).ic_down_load

private val AndroidExtensionsBase.ic_share: ImageView
  get() = findViewByIdCached(this, R.id.ic_share, ImageView::class.java)

val Activity.ic_share: ImageView
  get() = (this as AndroidExtensionsBase).ic_share

val Fragment.ic_share: ImageView
  get() = (this as AndroidExtensionsBase).ic_share

private val AndroidExtensionsBase.ic_tv: ImageView
  get() = findViewByIdCached(this, R.id.ic_tv, ImageView::class.java)

val Activity.ic_tv: ImageView
  get() = (this as AndroidExtensionsBase).ic_tv

val Fragment.ic_tv: ImageView
  get() = (this as AndroidExtensionsBase).ic_tv

private val AndroidExtensionsBase.ic_more: ImageView
  get() = findViewByIdCached(this, R.id.ic_more, ImageView::class.java)

val Activity.ic_more: ImageView
  get() = (this as AndroidExtensionsBase).ic_more

val Fragment.ic_more: ImageView
  get() = (this as AndroidExtensionsBase).ic_more

private val AndroidExtensionsBase.lay_con_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.lay_con_bottom, LinearLayout::class.java)

val Activity.lay_con_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).lay_con_bottom

val Fragment.lay_con_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).lay_con_bottom

/**
 * The class token here is PointSeekBar2 from com.youdao.ydchatroom.view, so this id is handed out
 * as that type rather than as a platform widget.
 */
private val AndroidExtensionsBase.psb_seek_bar: PointSeekBar2
  get() = findViewByIdCached(this, R.id.psb_seek_bar, PointSeekBar2::class.java)

val Activity.psb_seek_bar: PointSeekBar2
  get() = (this as AndroidExtensionsBase).psb_seek_bar

val Fragment.psb_seek_bar: PointSeekBar2
  get() = (this as AndroidExtensionsBase).psb_seek_bar

private val AndroidExtensionsBase.iv_start_pause: ImageView
  get() = findViewByIdCached(this, R.id.iv_start_pause, ImageView::class.java)

val Activity.iv_start_pause: ImageView
  get() = (this as AndroidExtensionsBase).iv_start_pause

val Fragment.iv_start_pause: ImageView
  get() = (this as AndroidExtensionsBase).iv_start_pause

/**
 * The returned type comes only from the class token passed on this line, TextView, and not from
 * how the property is named.
 */
private val AndroidExtensionsBase.iv_time: TextView
  get() = findViewByIdCached(this, R.id.iv_time, TextView::class.java)

val Activity.iv_time: TextView
  get() = (this as AndroidExtensionsBase).iv_time

val Fragment.iv_time: TextView
  get() = (this as AndroidExtensionsBase).iv_time

private val AndroidExtensionsBase.tv_live_title: TextView
  get() = findViewByIdCached(this, R.id.tv_live_title, TextView::class.java)

val Activity.tv_live_title: TextView
  get() = (this as AndroidExtensionsBase).tv_live_title

val Fragment.tv_live_title: TextView
  get() = (this as AndroidExtensionsBase).tv_live_title

private val AndroidExtensionsBase.tv_course_key: TextView
  get() = findViewByIdCached(this, R.id.tv_course_key, TextView::class.java)

val Activity.tv_course_key: TextView
  get() = (this as AndroidExtensionsBase).tv_course_key

val Fragment.tv_course_key: TextView
  get() = (this as AndroidExtensionsBase).tv_course_key

private val AndroidExtensionsBase.tv_change_speed: TextView
  get() = findViewByIdCached(this, R.id.tv_change_speed, TextView::class.java)

/**
 * Extension properties have no backing field. Every read of tv_change_speed, for example inside a
 * click handler, runs this getter and calls findViewByIdCached again.
 */
val Activity.tv_change_speed: TextView
  get() = (this as AndroidExtensionsBase).tv_change_speed

val Fragment.tv_change_speed: TextView
  get() = (this as AndroidExtensionsBase).tv_change_speed

private val AndroidExtensionsBase.tv_change_resolution: TextView
  get() = findViewByIdCached(this, R.id.tv_change_resolution, TextView::class.java)

val Activity.tv_change_resolution: TextView
  get() = (this as AndroidExtensionsBase).tv_change_resolution

val Fragment.tv_change_resolution: TextView
  get() = (this as AndroidExtensionsBase).tv_change_resolution

private val AndroidExtensionsBase.iv_bubble_tips: ImageView
  get() = findViewByIdCached(this, R.id.iv_bubble_tips, ImageView::class.java)

val Activity.iv_bubble_tips: ImageView
  get() = (this as AndroidExtensionsBase).iv_bubble_tips

val Fragment.iv_bubble_tips: ImageView
  get() = (this as AndroidExtensionsBase).iv_bubble_tips

private val AndroidExtensionsBase.iv_lines_guide: ImageView
  get() = findViewByIdCached(this, R.id.iv_lines_guide, ImageView::class.java)

val Activity.iv_lines_guide: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines_guide

val Fragment.iv_lines_guide: ImageView
  get() = (this as AndroidExtensionsBase).iv_lines_guide

/**
 * All three lay_last_play properties share the FrameLayout type. Changing the view's class means
 * editing this line and both public declarations together.
 */
private val AndroidExtensionsBase.lay_last_play: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_last_play, FrameLayout::class.java)

val Activity.lay_last_play: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_last_play

val Fragment.lay_last_play: FrameLayout
  get() = (this as AndroidExtensionsBase).lay_last_play

private val AndroidExtensionsBase.tv_last_played: TextView
  get() = findViewByIdCached(this, R.id.tv_last_played, TextView::class.java)

val Activity.tv_last_played: TextView
  get() = (this as AndroidExtensionsBase).tv_last_played

val Fragment.tv_last_played: TextView
  get() = (this as AndroidExtensionsBase).tv_last_played

private val AndroidExtensionsBase.iv_corp: ImageView
  get() = findViewByIdCached(this, R.id.iv_corp, ImageView::class.java)

val Activity.iv_corp: ImageView
  get() = (this as AndroidExtensionsBase).iv_corp

val Fragment.iv_corp: ImageView
  get() = (this as AndroidExtensionsBase).iv_corp

/**
 * A new id follows the same pattern: a private getter here with its R.id and class, plus Activity
 * and Fragment getters forwarding to it. R.id.iv_video_lock must exist in
 * com.youdao.ydliveplayer.R, or this file will not compile.
 */
private val AndroidExtensionsBase.iv_video_lock: ImageView
  get() = findViewByIdCached(this, R.id.iv_video_lock, ImageView::class.java)

val Activity.iv_video_lock: ImageView
  get() = (this as AndroidExtensionsBase).iv_video_lock

val Fragment.iv_video_lock: ImageView
  get() = (this as AndroidExtensionsBase).iv_video_lock

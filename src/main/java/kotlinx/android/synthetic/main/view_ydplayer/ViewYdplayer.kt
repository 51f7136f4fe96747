/*
 * Gives Activity and Fragment read-only extension properties that return views by id from the
 * player library's R class, each typed by the class passed to findViewByIdCached. Each id has one
 * private getter on AndroidExtensionsBase that does the lookup, and two public getters that cast
 * the Activity or Fragment to AndroidExtensionsBase and hand off to it, so both receivers share
 * one lookup per id. No state is kept here; whatever caching exists belongs to findViewByIdCached
 * and the receiver's AndroidExtensionsBase implementation.
 */
package kotlinx.android.synthetic.main.view_ydplayer

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.widget.MediaController
import com.youdao.ydplayerview.widget.PointSeekBar
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.player_box
    get() = findViewByIdCached(this, R.id.player_box, RelativeLayout::class.java)
/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase compiles fine but throws ClassCastException the first time this property
 * is read.
 */
val Activity.player_box get() = (this as AndroidExtensionsBase).player_box
/**
 * The Fragment itself is cast, not its host Activity, so the lookup goes through the Fragment's
 * own AndroidExtensionsBase implementation and can find a different view than the Activity getter
 * for the same id.
 */
val Fragment.player_box get() = (this as AndroidExtensionsBase).player_box

/**
 * The Class argument sets the type the lookup is asked for, so if the widget for this id changes
 * class in the layout, this argument and the property's type must change with it.
 */
private inline val AndroidExtensionsBase.ijkVideoView_container
    get() = findViewByIdCached(this, R.id.ijkVideoView_container, FrameLayout::class.java)
/**
 * Like every public getter here, this only casts and delegates; the private getter is inline, so
 * its findViewByIdCached call is expanded into this getter's body.
 */
val Activity.ijkVideoView_container get() = (this as AndroidExtensionsBase).ijkVideoView_container
val Fragment.ijkVideoView_container get() = (this as AndroidExtensionsBase).ijkVideoView_container

/**
 * Typed ImageView, so callers get ImageView methods such as image setters without a cast of their
 * own.
 */
private inline val AndroidExtensionsBase.view_player_lay
    get() = findViewByIdCached(this, R.id.view_player_lay, ImageView::class.java)
val Activity.view_player_lay get() = (this as AndroidExtensionsBase).view_player_lay
val Fragment.view_player_lay get() = (this as AndroidExtensionsBase).view_player_lay

/**
 * IjkVideoView is the player library's own view class from com.youdao.ydplayerview, not an
 * android.widget type, so its playback API is reached directly through this property.
 */
private inline val AndroidExtensionsBase.view_live_player
    get() = findViewByIdCached(this, R.id.view_live_player, IjkVideoView::class.java)
val Activity.view_live_player get() = (this as AndroidExtensionsBase).view_live_player
val Fragment.view_live_player get() = (this as AndroidExtensionsBase).view_live_player

private inline val AndroidExtensionsBase.sub_video_container
    get() = findViewByIdCached(this, R.id.sub_video_container, FrameLayout::class.java)
val Activity.sub_video_container get() = (this as AndroidExtensionsBase).sub_video_container
val Fragment.sub_video_container get() = (this as AndroidExtensionsBase).sub_video_container

/**
 * This id and userWaterMarkVertical below are both typed VerticalWaterMarkTextView, but they are
 * separate ids, so each returns its own view and changing one does not touch the other.
 */
private inline val AndroidExtensionsBase.userWaterMark
    get() = findViewByIdCached(this, R.id.userWaterMark, VerticalWaterMarkTextView::class.java)
val Activity.userWaterMark get() = (this as AndroidExtensionsBase).userWaterMark
val Fragment.userWaterMark get() = (this as AndroidExtensionsBase).userWaterMark

/**
 * Same class as userWaterMark but a separate lookup keyed by its own id.
 */
private inline val AndroidExtensionsBase.userWaterMarkVertical
    get() = findViewByIdCached(this, R.id.userWaterMarkVertical, VerticalWaterMarkTextView::class.java)
val Activity.userWaterMarkVertical get() = (this as AndroidExtensionsBase).userWaterMarkVertical
val Fragment.userWaterMarkVertical get() = (this as AndroidExtensionsBase).userWaterMarkVertical

/**
 * Typed FrameLayout despite the iv_ prefix; the class argument, not the name, decides what callers
 * receive, so code that treats it as an ImageView does not compile.
 */
private inline val AndroidExtensionsBase.iv_default
    get() = findViewByIdCached(this, R.id.iv_default, FrameLayout::class.java)
val Activity.iv_default get() = (this as AndroidExtensionsBase).iv_default
val Fragment.iv_default get() = (this as AndroidExtensionsBase).iv_default

private inline val AndroidExtensionsBase.iv_loading_bg
    get() = findViewByIdCached(this, R.id.iv_loading_bg, ImageView::class.java)
val Activity.iv_loading_bg get() = (this as AndroidExtensionsBase).iv_loading_bg
val Fragment.iv_loading_bg get() = (this as AndroidExtensionsBase).iv_loading_bg

private inline val AndroidExtensionsBase.iv_ke_logo
    get() = findViewByIdCached(this, R.id.iv_ke_logo, ImageView::class.java)
val Activity.iv_ke_logo get() = (this as AndroidExtensionsBase).iv_ke_logo
val Fragment.iv_ke_logo get() = (this as AndroidExtensionsBase).iv_ke_logo

/**
 * Typed RelativeLayout; im_loading and loading_rate below are looked up by their own ids, not
 * through this group.
 */
private inline val AndroidExtensionsBase.loading_group
    get() = findViewByIdCached(this, R.id.loading_group, RelativeLayout::class.java)
val Activity.loading_group get() = (this as AndroidExtensionsBase).loading_group
val Fragment.loading_group get() = (this as AndroidExtensionsBase).loading_group

private inline val AndroidExtensionsBase.im_loading
    get() = findViewByIdCached(this, R.id.im_loading, ImageView::class.java)
val Activity.im_loading get() = (this as AndroidExtensionsBase).im_loading
val Fragment.im_loading get() = (this as AndroidExtensionsBase).im_loading

private inline val AndroidExtensionsBase.loading_rate
    get() = findViewByIdCached(this, R.id.loading_rate, TextView::class.java)
val Activity.loading_rate get() = (this as AndroidExtensionsBase).loading_rate
val Fragment.loading_rate get() = (this as AndroidExtensionsBase).loading_rate

private inline val AndroidExtensionsBase.iv_front_image
    get() = findViewByIdCached(this, R.id.iv_front_image, ImageView::class.java)
val Activity.iv_front_image get() = (this as AndroidExtensionsBase).iv_front_image
val Fragment.iv_front_image get() = (this as AndroidExtensionsBase).iv_front_image

/**
 * MediaController here resolves to com.youdao.ydplayerview.widget.MediaController through the
 * import; android.widget.MediaController is not imported, so the simple name never means the
 * platform class.
 */
private inline val AndroidExtensionsBase.media_controller
    get() = findViewByIdCached(this, R.id.media_controller, MediaController::class.java)
val Activity.media_controller get() = (this as AndroidExtensionsBase).media_controller
val Fragment.media_controller get() = (this as AndroidExtensionsBase).media_controller

/**
 * Asked for as plain View, so callers get only the View API and must cast themselves to reach
 * anything more specific.
 */
private inline val AndroidExtensionsBase.inner_mc
    get() = findViewByIdCached(this, R.id.inner_mc, View::class.java)
val Activity.inner_mc get() = (this as AndroidExtensionsBase).inner_mc
val Fragment.inner_mc get() = (this as AndroidExtensionsBase).inner_mc

/**
 * Typed TextView, so text updates can be made through this property without a cast.
 */
private inline val AndroidExtensionsBase.tv_speed_pop
    get() = findViewByIdCached(this, R.id.tv_speed_pop, TextView::class.java)
val Activity.tv_speed_pop get() = (this as AndroidExtensionsBase).tv_speed_pop
val Fragment.tv_speed_pop get() = (this as AndroidExtensionsBase).tv_speed_pop

private inline val AndroidExtensionsBase.iv_mic_tip
    get() = findViewByIdCached(this, R.id.iv_mic_tip, ImageView::class.java)
val Activity.iv_mic_tip get() = (this as AndroidExtensionsBase).iv_mic_tip
val Fragment.iv_mic_tip get() = (this as AndroidExtensionsBase).iv_mic_tip

private inline val AndroidExtensionsBase.tv_mic
    get() = findViewByIdCached(this, R.id.tv_mic, TextView::class.java)
val Activity.tv_mic get() = (this as AndroidExtensionsBase).tv_mic
val Fragment.tv_mic get() = (this as AndroidExtensionsBase).tv_mic

private inline val AndroidExtensionsBase.iv_switch_camera
    get() = findViewByIdCached(this, R.id.iv_switch_camera, ImageView::class.java)
val Activity.iv_switch_camera get() = (this as AndroidExtensionsBase).iv_switch_camera
val Fragment.iv_switch_camera get() = (this as AndroidExtensionsBase).iv_switch_camera

private inline val AndroidExtensionsBase.iv_ring_off
    get() = findViewByIdCached(this, R.id.iv_ring_off, ImageView::class.java)
val Activity.iv_ring_off get() = (this as AndroidExtensionsBase).iv_ring_off
val Fragment.iv_ring_off get() = (this as AndroidExtensionsBase).iv_ring_off

private inline val AndroidExtensionsBase.iv_turn_land
    get() = findViewByIdCached(this, R.id.iv_turn_land, ImageView::class.java)
val Activity.iv_turn_land get() = (this as AndroidExtensionsBase).iv_turn_land
val Fragment.iv_turn_land get() = (this as AndroidExtensionsBase).iv_turn_land

/**
 * Typed LinearLayout; tv_mic and iv_mic_tip are reached through their own properties, not through
 * this one.
 */
private inline val AndroidExtensionsBase.layout_mic_text
    get() = findViewByIdCached(this, R.id.layout_mic_text, LinearLayout::class.java)
val Activity.layout_mic_text get() = (this as AndroidExtensionsBase).layout_mic_text
val Fragment.layout_mic_text get() = (this as AndroidExtensionsBase).layout_mic_text

/**
 * Typed FrameLayout.
 */
private inline val AndroidExtensionsBase.layout_render
    get() = findViewByIdCached(this, R.id.layout_render, FrameLayout::class.java)
val Activity.layout_render get() = (this as AndroidExtensionsBase).layout_render
val Fragment.layout_render get() = (this as AndroidExtensionsBase).layout_render

private inline val AndroidExtensionsBase.tv_lock
    get() = findViewByIdCached(this, R.id.tv_lock, TextView::class.java)
val Activity.tv_lock get() = (this as AndroidExtensionsBase).tv_lock
val Fragment.tv_lock get() = (this as AndroidExtensionsBase).tv_lock

/**
 * Another iv_-prefixed id typed FrameLayout rather than ImageView; callers get container methods,
 * not image setters.
 */
private inline val AndroidExtensionsBase.iv_tips
    get() = findViewByIdCached(this, R.id.iv_tips, FrameLayout::class.java)
val Activity.iv_tips get() = (this as AndroidExtensionsBase).iv_tips
val Fragment.iv_tips get() = (this as AndroidExtensionsBase).iv_tips

/**
 * Separate id from player_box and ijkVideoView_container, so each of these lookups is independent
 * even if the views are nested in the layout.
 */
private inline val AndroidExtensionsBase.player_container
    get() = findViewByIdCached(this, R.id.player_container, FrameLayout::class.java)
val Activity.player_container get() = (this as AndroidExtensionsBase).player_container
val Fragment.player_container get() = (this as AndroidExtensionsBase).player_container

/**
 * This id and last_played_group below are distinct LinearLayout lookups; showing or hiding one has
 * no effect on the other through this code.
 */
private inline val AndroidExtensionsBase.last_played_group_full
    get() = findViewByIdCached(this, R.id.last_played_group_full, LinearLayout::class.java)
val Activity.last_played_group_full get() = (this as AndroidExtensionsBase).last_played_group_full
val Fragment.last_played_group_full get() = (this as AndroidExtensionsBase).last_played_group_full

/**
 * The non-full variant of the pair above, keyed by its own id.
 */
private inline val AndroidExtensionsBase.last_played_group
    get() = findViewByIdCached(this, R.id.last_played_group, LinearLayout::class.java)
val Activity.last_played_group get() = (this as AndroidExtensionsBase).last_played_group
val Fragment.last_played_group get() = (this as AndroidExtensionsBase).last_played_group

private inline val AndroidExtensionsBase.tv_last_played
    get() = findViewByIdCached(this, R.id.tv_last_played, TextView::class.java)
val Activity.tv_last_played get() = (this as AndroidExtensionsBase).tv_last_played
val Fragment.tv_last_played get() = (this as AndroidExtensionsBase).tv_last_played

private inline val AndroidExtensionsBase.iv_last_played_close
    get() = findViewByIdCached(this, R.id.iv_last_played_close, ImageView::class.java)
val Activity.iv_last_played_close get() = (this as AndroidExtensionsBase).iv_last_played_close
val Fragment.iv_last_played_close get() = (this as AndroidExtensionsBase).iv_last_played_close

/**
 * Typed RelativeLayout; play_progress_center further down is a different id typed ProgressBar, so
 * the similar names do not point to the same view.
 */
private inline val AndroidExtensionsBase.rl_play_progress_center
    get() = findViewByIdCached(this, R.id.rl_play_progress_center, RelativeLayout::class.java)
val Activity.rl_play_progress_center get() = (this as AndroidExtensionsBase).rl_play_progress_center
val Fragment.rl_play_progress_center get() = (this as AndroidExtensionsBase).rl_play_progress_center

private inline val AndroidExtensionsBase.ll_progress_group
    get() = findViewByIdCached(this, R.id.ll_progress_group, LinearLayout::class.java)
val Activity.ll_progress_group get() = (this as AndroidExtensionsBase).ll_progress_group
val Fragment.ll_progress_group get() = (this as AndroidExtensionsBase).ll_progress_group

/**
 * tv_progress_copy and tv_duration_copy are looked up by their own ids, separate from tv_time1 and
 * tv_time2 below.
 */
private inline val AndroidExtensionsBase.tv_progress_copy
    get() = findViewByIdCached(this, R.id.tv_progress_copy, TextView::class.java)
val Activity.tv_progress_copy get() = (this as AndroidExtensionsBase).tv_progress_copy
val Fragment.tv_progress_copy get() = (this as AndroidExtensionsBase).tv_progress_copy

private inline val AndroidExtensionsBase.tv_duration_copy
    get() = findViewByIdCached(this, R.id.tv_duration_copy, TextView::class.java)
val Activity.tv_duration_copy get() = (this as AndroidExtensionsBase).tv_duration_copy
val Fragment.tv_duration_copy get() = (this as AndroidExtensionsBase).tv_duration_copy

/**
 * Typed ProgressBar, so progress and max values can be set on it without a cast.
 */
private inline val AndroidExtensionsBase.play_progress_center
    get() = findViewByIdCached(this, R.id.play_progress_center, ProgressBar::class.java)
val Activity.play_progress_center get() = (this as AndroidExtensionsBase).play_progress_center
val Fragment.play_progress_center get() = (this as AndroidExtensionsBase).play_progress_center

/**
 * Typed FrameLayout despite the tv_ prefix.
 */
private inline val AndroidExtensionsBase.tv_lay
    get() = findViewByIdCached(this, R.id.tv_lay, FrameLayout::class.java)
val Activity.tv_lay get() = (this as AndroidExtensionsBase).tv_lay
val Fragment.tv_lay get() = (this as AndroidExtensionsBase).tv_lay

/**
 * Typed ImageView, while ib_fullscreen below is typed ImageButton; an ImageButton is an ImageView,
 * but only ib_fullscreen exposes the ImageButton type to callers.
 */
private inline val AndroidExtensionsBase.ib_play_pause
    get() = findViewByIdCached(this, R.id.ib_play_pause, ImageView::class.java)
val Activity.ib_play_pause get() = (this as AndroidExtensionsBase).ib_play_pause
val Fragment.ib_play_pause get() = (this as AndroidExtensionsBase).ib_play_pause

private inline val AndroidExtensionsBase.tv_time1
    get() = findViewByIdCached(this, R.id.tv_time1, TextView::class.java)
val Activity.tv_time1 get() = (this as AndroidExtensionsBase).tv_time1
val Fragment.tv_time1 get() = (this as AndroidExtensionsBase).tv_time1

/**
 * PointSeekBar comes from the player library's widget package, so its API is whatever that class
 * defines on top of its own supertypes.
 */
private inline val AndroidExtensionsBase.psb_tv
    get() = findViewByIdCached(this, R.id.psb_tv, PointSeekBar::class.java)
val Activity.psb_tv get() = (this as AndroidExtensionsBase).psb_tv
val Fragment.psb_tv get() = (this as AndroidExtensionsBase).psb_tv

private inline val AndroidExtensionsBase.tv_time2
    get() = findViewByIdCached(this, R.id.tv_time2, TextView::class.java)
val Activity.tv_time2 get() = (this as AndroidExtensionsBase).tv_time2
val Fragment.tv_time2 get() = (this as AndroidExtensionsBase).tv_time2

/**
 * The only lookup here typed ImageButton.
 */
private inline val AndroidExtensionsBase.ib_fullscreen
    get() = findViewByIdCached(this, R.id.ib_fullscreen, ImageButton::class.java)
val Activity.ib_fullscreen get() = (this as AndroidExtensionsBase).ib_fullscreen
val Fragment.ib_fullscreen get() = (this as AndroidExtensionsBase).ib_fullscreen

/**
 * Typed ImageView.
 */
private inline val AndroidExtensionsBase.iv_lebo_back
    get() = findViewByIdCached(this, R.id.iv_lebo_back, ImageView::class.java)
val Activity.iv_lebo_back get() = (this as AndroidExtensionsBase).iv_lebo_back
val Fragment.iv_lebo_back get() = (this as AndroidExtensionsBase).iv_lebo_back

private inline val AndroidExtensionsBase.tv_state
    get() = findViewByIdCached(this, R.id.tv_state, TextView::class.java)
val Activity.tv_state get() = (this as AndroidExtensionsBase).tv_state
val Fragment.tv_state get() = (this as AndroidExtensionsBase).tv_state

private inline val AndroidExtensionsBase.tv_device_name
    get() = findViewByIdCached(this, R.id.tv_device_name, TextView::class.java)
val Activity.tv_device_name get() = (this as AndroidExtensionsBase).tv_device_name
val Fragment.tv_device_name get() = (this as AndroidExtensionsBase).tv_device_name

/**
 * Typed TextView despite the btn_ prefix; callers see only TextView methods, even if the layout
 * puts a TextView subclass at this id.
 */
private inline val AndroidExtensionsBase.btn_lebo
    get() = findViewByIdCached(this, R.id.btn_lebo, TextView::class.java)
val Activity.btn_lebo get() = (this as AndroidExtensionsBase).btn_lebo
val Fragment.btn_lebo get() = (this as AndroidExtensionsBase).btn_lebo

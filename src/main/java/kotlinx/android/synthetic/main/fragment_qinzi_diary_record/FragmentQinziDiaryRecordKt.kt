/*
 * Gives typed, name-based access to the views of the fragment_qinzi_diary_record layout from any
 * Activity or Fragment, so callers can write a property name instead of calling a view lookup
 * themselves. Each view id gets three declarations: a private inline getter on
 * AndroidExtensionsBase, which passes that id and a view type to findViewByIdCached, and public
 * Activity and Fragment getters that cast their receiver to AndroidExtensionsBase and read that
 * getter. Every property has the same name as its R.id entry. The file keeps no state of its own;
 * whatever findViewByIdCached keeps belongs to the receiver it is given.
 */
package kotlinx.android.synthetic.main.fragment_qinzi_diary_record

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * The shared lookup step for R.id.cl_root: passes this receiver and the id to findViewByIdCached,
 * and the type argument ConstraintLayout sets the type the property returns. The getter is private
 * and inline, so its body is copied into the two public getters below, and code outside this file
 * cannot call it directly.
 */
private inline val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.cl_root)

/**
 * Unsafe cast: an Activity that does not implement AndroidExtensionsBase throws ClassCastException
 * here before any lookup runs. For example, activity.cl_root on an implementing Activity becomes
 * findViewByIdCached<ConstraintLayout>(activity, R.id.cl_root).
 */
public val Activity.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_root

/**
 * Same path as the Activity getter, with the same ClassCastException rule. The receiver, not this
 * file, decides which view hierarchy findViewByIdCached searches.
 */
public val Fragment.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_root

/**
 * Resolves R.id.layout_record as a ConstraintLayout. Every accessor below repeats the
 * cast-then-delegate shape of the cl_root trio; only the id and the type argument change.
 */
private inline val AndroidExtensionsBase.layout_record: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.layout_record)

public val Activity.layout_record: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_record

public val Fragment.layout_record: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_record

/**
 * Although its prefix matches the button ids, this property is typed ImageView, because the
 * generic argument alone sets the returned type.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_record_hide: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.btn_qinzi_diary_record_hide)

public val Activity.btn_qinzi_diary_record_hide: ImageView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_record_hide

public val Fragment.btn_qinzi_diary_record_hide: ImageView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_record_hide

/**
 * Resolves R.id.tv_guide as a TextView, using the same receiver-based lookup as the accessors
 * above.
 */
private inline val AndroidExtensionsBase.tv_guide: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_guide)

public val Activity.tv_guide: TextView
  get() = (this as AndroidExtensionsBase).tv_guide

public val Fragment.tv_guide: TextView
  get() = (this as AndroidExtensionsBase).tv_guide

/**
 * Typed LinearLayout. Changing a view's class in the layout means editing the type argument and
 * the three declared property types together.
 */
private inline val AndroidExtensionsBase.record_layout: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.record_layout)

public val Activity.record_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).record_layout

public val Fragment.record_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).record_layout

/**
 * Resolves R.id.addition_guide_layout as a LinearLayout.
 */
private inline val AndroidExtensionsBase.addition_guide_layout: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.addition_guide_layout)

public val Activity.addition_guide_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).addition_guide_layout

public val Fragment.addition_guide_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).addition_guide_layout

/**
 * Resolves R.id.addition_guide_image_total_layout as a RelativeLayout, the first RelativeLayout
 * accessor in this file.
 */
private inline val AndroidExtensionsBase.addition_guide_image_total_layout: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.addition_guide_image_total_layout)

public val Activity.addition_guide_image_total_layout: RelativeLayout
  get() = (this as AndroidExtensionsBase).addition_guide_image_total_layout

public val Fragment.addition_guide_image_total_layout: RelativeLayout
  get() = (this as AndroidExtensionsBase).addition_guide_image_total_layout

/**
 * Resolves R.id.iv_addition_guide_image as an ImageView.
 */
private inline val AndroidExtensionsBase.iv_addition_guide_image: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_addition_guide_image)

public val Activity.iv_addition_guide_image: ImageView
  get() = (this as AndroidExtensionsBase).iv_addition_guide_image

public val Fragment.iv_addition_guide_image: ImageView
  get() = (this as AndroidExtensionsBase).iv_addition_guide_image

/**
 * Resolves R.id.addition_guide_image_loading_layout as a LinearLayout.
 */
private inline val AndroidExtensionsBase.addition_guide_image_loading_layout: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.addition_guide_image_loading_layout)

public val Activity.addition_guide_image_loading_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).addition_guide_image_loading_layout

public val Fragment.addition_guide_image_loading_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).addition_guide_image_loading_layout

/**
 * Resolves R.id.iv_addition_guide_image_loading as an ImageView.
 */
private inline val AndroidExtensionsBase.iv_addition_guide_image_loading: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_addition_guide_image_loading)

public val Activity.iv_addition_guide_image_loading: ImageView
  get() = (this as AndroidExtensionsBase).iv_addition_guide_image_loading

public val Fragment.iv_addition_guide_image_loading: ImageView
  get() = (this as AndroidExtensionsBase).iv_addition_guide_image_loading

/**
 * Resolves R.id.addition_guide_image_failed_layout as a LinearLayout.
 */
private inline val AndroidExtensionsBase.addition_guide_image_failed_layout: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.addition_guide_image_failed_layout)

public val Activity.addition_guide_image_failed_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).addition_guide_image_failed_layout

public val Fragment.addition_guide_image_failed_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).addition_guide_image_failed_layout

/**
 * Resolves R.id.btn_addition_guide_image_failed with the Button type argument.
 */
private inline val AndroidExtensionsBase.btn_addition_guide_image_failed: Button
  get() = findViewByIdCached<Button>(this, R.id.btn_addition_guide_image_failed)

public val Activity.btn_addition_guide_image_failed: Button
  get() = (this as AndroidExtensionsBase).btn_addition_guide_image_failed

public val Fragment.btn_addition_guide_image_failed: Button
  get() = (this as AndroidExtensionsBase).btn_addition_guide_image_failed

/**
 * Resolves R.id.addition_guide_text_total_layout as a RelativeLayout.
 */
private inline val AndroidExtensionsBase.addition_guide_text_total_layout: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.addition_guide_text_total_layout)

public val Activity.addition_guide_text_total_layout: RelativeLayout
  get() = (this as AndroidExtensionsBase).addition_guide_text_total_layout

public val Fragment.addition_guide_text_total_layout: RelativeLayout
  get() = (this as AndroidExtensionsBase).addition_guide_text_total_layout

/**
 * Resolves R.id.addition_guide_text as a TextView.
 */
private inline val AndroidExtensionsBase.addition_guide_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.addition_guide_text)

public val Activity.addition_guide_text: TextView
  get() = (this as AndroidExtensionsBase).addition_guide_text

public val Fragment.addition_guide_text: TextView
  get() = (this as AndroidExtensionsBase).addition_guide_text

/**
 * Resolves R.id.record_edit_layout as a ConstraintLayout.
 */
private inline val AndroidExtensionsBase.record_edit_layout: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.record_edit_layout)

public val Activity.record_edit_layout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).record_edit_layout

public val Fragment.record_edit_layout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).record_edit_layout

/**
 * Typed LottieAnimationView from the com.airbnb.lottie library, so callers get that class's
 * members with no cast of their own.
 */
private inline val AndroidExtensionsBase.anim_qinzi_diary_record_time_down: LottieAnimationView
  get() = findViewByIdCached<LottieAnimationView>(this, R.id.anim_qinzi_diary_record_time_down)

public val Activity.anim_qinzi_diary_record_time_down: LottieAnimationView
  get() = (this as AndroidExtensionsBase).anim_qinzi_diary_record_time_down

public val Fragment.anim_qinzi_diary_record_time_down: LottieAnimationView
  get() = (this as AndroidExtensionsBase).anim_qinzi_diary_record_time_down

/**
 * Also typed LottieAnimationView despite the btn_ prefix, so callers of
 * btn_qinzi_diary_record_tostart get the animation view's API rather than Button's.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_record_tostart: LottieAnimationView
  get() = findViewByIdCached<LottieAnimationView>(this, R.id.btn_qinzi_diary_record_tostart)

public val Activity.btn_qinzi_diary_record_tostart: LottieAnimationView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_record_tostart

public val Fragment.btn_qinzi_diary_record_tostart: LottieAnimationView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_record_tostart

/**
 * Typed TextView, not Button, even though the name begins with btn_.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_record_tofinish: TextView
  get() = findViewByIdCached<TextView>(this, R.id.btn_qinzi_diary_record_tofinish)

public val Activity.btn_qinzi_diary_record_tofinish: TextView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_record_tofinish

public val Fragment.btn_qinzi_diary_record_tofinish: TextView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_record_tofinish

/**
 * Resolves R.id.tv_remain_time as a TextView.
 */
private inline val AndroidExtensionsBase.tv_remain_time: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_remain_time)

public val Activity.tv_remain_time: TextView
  get() = (this as AndroidExtensionsBase).tv_remain_time

public val Fragment.tv_remain_time: TextView
  get() = (this as AndroidExtensionsBase).tv_remain_time

/**
 * Resolves R.id.layout_result as a ConstraintLayout. The accessors from here to the end of the
 * file all carry result in their ids.
 */
private inline val AndroidExtensionsBase.layout_result: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.layout_result)

public val Activity.layout_result: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_result

public val Fragment.layout_result: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_result

/**
 * Resolves R.id.btn_qinzi_diary_result_hide as an ImageView.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_result_hide: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.btn_qinzi_diary_result_hide)

public val Activity.btn_qinzi_diary_result_hide: ImageView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_hide

public val Fragment.btn_qinzi_diary_result_hide: ImageView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_hide

/**
 * Resolves R.id.tv_result_guide as a TextView.
 */
private inline val AndroidExtensionsBase.tv_result_guide: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_result_guide)

public val Activity.tv_result_guide: TextView
  get() = (this as AndroidExtensionsBase).tv_result_guide

public val Fragment.tv_result_guide: TextView
  get() = (this as AndroidExtensionsBase).tv_result_guide

/**
 * Resolves R.id.btn_qinzi_diary_result_restart as an ImageView.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_result_restart: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.btn_qinzi_diary_result_restart)

public val Activity.btn_qinzi_diary_result_restart: ImageView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_restart

public val Fragment.btn_qinzi_diary_result_restart: ImageView
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_restart

/**
 * Resolves R.id.btn_qinzi_diary_result_submit with the Button type argument.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_result_submit: Button
  get() = findViewByIdCached<Button>(this, R.id.btn_qinzi_diary_result_submit)

public val Activity.btn_qinzi_diary_result_submit: Button
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_submit

public val Fragment.btn_qinzi_diary_result_submit: Button
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_submit

/**
 * Typed ConstraintLayout although the name begins with btn_.
 */
private inline val AndroidExtensionsBase.btn_qinzi_diary_result_text_bk: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.btn_qinzi_diary_result_text_bk)

public val Activity.btn_qinzi_diary_result_text_bk: ConstraintLayout
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_text_bk

public val Fragment.btn_qinzi_diary_result_text_bk: ConstraintLayout
  get() = (this as AndroidExtensionsBase).btn_qinzi_diary_result_text_bk

/**
 * Typed ConstraintLayout, not ImageView, despite the iv_ prefix.
 */
private inline val AndroidExtensionsBase.iv_result_audio_player_bk: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.iv_result_audio_player_bk)

public val Activity.iv_result_audio_player_bk: ConstraintLayout
  get() = (this as AndroidExtensionsBase).iv_result_audio_player_bk

public val Fragment.iv_result_audio_player_bk: ConstraintLayout
  get() = (this as AndroidExtensionsBase).iv_result_audio_player_bk

/**
 * Typed CheckBox, the only CheckBox accessor here, so callers get the checked-state members
 * directly.
 */
private inline val AndroidExtensionsBase.cb_result_audio_player_play: CheckBox
  get() = findViewByIdCached<CheckBox>(this, R.id.cb_result_audio_player_play)

public val Activity.cb_result_audio_player_play: CheckBox
  get() = (this as AndroidExtensionsBase).cb_result_audio_player_play

public val Fragment.cb_result_audio_player_play: CheckBox
  get() = (this as AndroidExtensionsBase).cb_result_audio_player_play

/**
 * Typed SeekBar, the only SeekBar accessor in this file.
 */
private inline val AndroidExtensionsBase.sb_result_audio_player_progress: SeekBar
  get() = findViewByIdCached<SeekBar>(this, R.id.sb_result_audio_player_progress)

public val Activity.sb_result_audio_player_progress: SeekBar
  get() = (this as AndroidExtensionsBase).sb_result_audio_player_progress

public val Fragment.sb_result_audio_player_progress: SeekBar
  get() = (this as AndroidExtensionsBase).sb_result_audio_player_progress

/**
 * Resolves R.id.tv_result_audio_player_time as a TextView.
 */
private inline val AndroidExtensionsBase.tv_result_audio_player_time: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_result_audio_player_time)

public val Activity.tv_result_audio_player_time: TextView
  get() = (this as AndroidExtensionsBase).tv_result_audio_player_time

public val Fragment.tv_result_audio_player_time: TextView
  get() = (this as AndroidExtensionsBase).tv_result_audio_player_time

/**
 * Resolves R.id.layout_result_text_in_progress as a ConstraintLayout.
 */
private inline val AndroidExtensionsBase.layout_result_text_in_progress: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.layout_result_text_in_progress)

public val Activity.layout_result_text_in_progress: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_result_text_in_progress

public val Fragment.layout_result_text_in_progress: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_result_text_in_progress

/**
 * Resolves R.id.iv_result_translate_circle as an ImageView.
 */
private inline val AndroidExtensionsBase.iv_result_translate_circle: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_result_translate_circle)

public val Activity.iv_result_translate_circle: ImageView
  get() = (this as AndroidExtensionsBase).iv_result_translate_circle

public val Fragment.iv_result_translate_circle: ImageView
  get() = (this as AndroidExtensionsBase).iv_result_translate_circle

/**
 * The id is spelled layout_result_text_succuss; the property name has to match that R.id entry
 * exactly.
 */
private inline val AndroidExtensionsBase.layout_result_text_succuss: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.layout_result_text_succuss)

public val Activity.layout_result_text_succuss: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_result_text_succuss

public val Fragment.layout_result_text_succuss: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_result_text_succuss

/**
 * Typed ScrollView, the only ScrollView accessor in this file.
 */
private inline val AndroidExtensionsBase.sv_result_succuss_text: ScrollView
  get() = findViewByIdCached<ScrollView>(this, R.id.sv_result_succuss_text)

public val Activity.sv_result_succuss_text: ScrollView
  get() = (this as AndroidExtensionsBase).sv_result_succuss_text

public val Fragment.sv_result_succuss_text: ScrollView
  get() = (this as AndroidExtensionsBase).sv_result_succuss_text

/**
 * Typed TextView although the prefix is iv_.
 */
private inline val AndroidExtensionsBase.iv_result_succuss_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.iv_result_succuss_text)

public val Activity.iv_result_succuss_text: TextView
  get() = (this as AndroidExtensionsBase).iv_result_succuss_text

public val Fragment.iv_result_succuss_text: TextView
  get() = (this as AndroidExtensionsBase).iv_result_succuss_text

/**
 * Also a TextView under an iv_ prefix, resolved from R.id.iv_result_succuss_text_length.
 */
private inline val AndroidExtensionsBase.iv_result_succuss_text_length: TextView
  get() = findViewByIdCached<TextView>(this, R.id.iv_result_succuss_text_length)

public val Activity.iv_result_succuss_text_length: TextView
  get() = (this as AndroidExtensionsBase).iv_result_succuss_text_length

public val Fragment.iv_result_succuss_text_length: TextView
  get() = (this as AndroidExtensionsBase).iv_result_succuss_text_length

/**
 * Resolves R.id.layout_result_failed as a LinearLayout.
 */
private inline val AndroidExtensionsBase.layout_result_failed: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.layout_result_failed)

public val Activity.layout_result_failed: LinearLayout
  get() = (this as AndroidExtensionsBase).layout_result_failed

public val Fragment.layout_result_failed: LinearLayout
  get() = (this as AndroidExtensionsBase).layout_result_failed

/**
 * Resolves R.id.result_failed_tip as a TextView; its id has none of the type prefixes used
 * elsewhere.
 */
private inline val AndroidExtensionsBase.result_failed_tip: TextView
  get() = findViewByIdCached<TextView>(this, R.id.result_failed_tip)

public val Activity.result_failed_tip: TextView
  get() = (this as AndroidExtensionsBase).result_failed_tip

public val Fragment.result_failed_tip: TextView
  get() = (this as AndroidExtensionsBase).result_failed_tip

/**
 * Resolves R.id.btn_result_failed_retry with the Button type argument.
 */
private inline val AndroidExtensionsBase.btn_result_failed_retry: Button
  get() = findViewByIdCached<Button>(this, R.id.btn_result_failed_retry)

public val Activity.btn_result_failed_retry: Button
  get() = (this as AndroidExtensionsBase).btn_result_failed_retry

public val Fragment.btn_result_failed_retry: Button
  get() = (this as AndroidExtensionsBase).btn_result_failed_retry

/**
 * Resolves R.id.layout_result_stop_unsubmit as a LinearLayout. Its Activity and Fragment getters
 * below follow the same cast rule as all the others.
 */
private inline val AndroidExtensionsBase.layout_result_stop_unsubmit: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.layout_result_stop_unsubmit)

public val Activity.layout_result_stop_unsubmit: LinearLayout
  get() = (this as AndroidExtensionsBase).layout_result_stop_unsubmit

public val Fragment.layout_result_stop_unsubmit: LinearLayout
  get() = (this as AndroidExtensionsBase).layout_result_stop_unsubmit

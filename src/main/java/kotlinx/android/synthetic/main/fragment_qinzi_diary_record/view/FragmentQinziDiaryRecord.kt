/*
 * Adds read-only extension properties to View, each of which maps one id from
 * com.youdao.ydliveaddtion.R to a typed, nullable widget. Every getter calls
 * KaceViewUtils.findViewById with the receiver, the id and the expected class, and nothing is
 * stored, so each read repeats the lookup. The properties share no state and need no call order,
 * but callers must handle null results.
 */
package kotlinx.android.synthetic.main.fragment_qinzi_diary_record.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

/**
 * cl_root and layout_record are both ConstraintLayout, so changing the widget class in the layout
 * means changing the class passed here as well.
 */
public val View.cl_root: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)
public val View.layout_record: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.layout_record, ConstraintLayout::class.java)
/**
 * Resolved as an ImageView, so only ImageView and View methods can be reached through this
 * property.
 */
public val View.btn_qinzi_diary_record_hide: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_record_hide, ImageView::class.java)
public val View.tv_guide: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_guide, TextView::class.java)
/**
 * record_layout is a separate id from layout_record and is typed LinearLayout rather than
 * ConstraintLayout.
 */
public val View.record_layout: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.record_layout, LinearLayout::class.java)
public val View.addition_guide_layout: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.addition_guide_layout, LinearLayout::class.java)
/**
 * The image and text guide groups are each exposed as a RelativeLayout, and their related views
 * follow as separate lookups from the same receiver.
 */
public val View.addition_guide_image_total_layout: RelativeLayout?
    get() = KaceViewUtils.findViewById(this, R.id.addition_guide_image_total_layout, RelativeLayout::class.java)
public val View.iv_addition_guide_image: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_addition_guide_image, ImageView::class.java)
/**
 * Each loading and failed group is exposed as a LinearLayout plus a separate widget property, so
 * visibility and content can be set independently.
 */
public val View.addition_guide_image_loading_layout: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.addition_guide_image_loading_layout, LinearLayout::class.java)
public val View.iv_addition_guide_image_loading: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_addition_guide_image_loading, ImageView::class.java)
public val View.addition_guide_image_failed_layout: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.addition_guide_image_failed_layout, LinearLayout::class.java)
/**
 * Typed Button, unlike the ImageView-typed btn_ properties above, so both Button and TextView
 * methods are available.
 */
public val View.btn_addition_guide_image_failed: Button?
    get() = KaceViewUtils.findViewById(this, R.id.btn_addition_guide_image_failed, Button::class.java)
public val View.addition_guide_text_total_layout: RelativeLayout?
    get() = KaceViewUtils.findViewById(this, R.id.addition_guide_text_total_layout, RelativeLayout::class.java)
public val View.addition_guide_text: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.addition_guide_text, TextView::class.java)
public val View.record_edit_layout: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.record_edit_layout, ConstraintLayout::class.java)
/**
 * Both are typed LottieAnimationView, so calls such as playAnimation can be made on the result
 * after a null check.
 */
public val View.anim_qinzi_diary_record_time_down: LottieAnimationView?
    get() = KaceViewUtils.findViewById(this, R.id.anim_qinzi_diary_record_time_down, LottieAnimationView::class.java)
public val View.btn_qinzi_diary_record_tostart: LottieAnimationView?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_record_tostart, LottieAnimationView::class.java)
/**
 * Typed TextView; reading it twice in one method performs two lookups, so keep it in a local when
 * updating it repeatedly.
 */
public val View.btn_qinzi_diary_record_tofinish: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_record_tofinish, TextView::class.java)
public val View.tv_remain_time: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_remain_time, TextView::class.java)
/**
 * Like layout_record, this is a ConstraintLayout resolved on its own, with no link to the
 * properties that follow.
 */
public val View.layout_result: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.layout_result, ConstraintLayout::class.java)
public val View.btn_qinzi_diary_result_hide: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_result_hide, ImageView::class.java)
public val View.tv_result_guide: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_result_guide, TextView::class.java)
public val View.btn_qinzi_diary_result_restart: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_result_restart, ImageView::class.java)
/**
 * Typed Button, while the neighbouring restart and hide controls are ImageView.
 */
public val View.btn_qinzi_diary_result_submit: Button?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_result_submit, Button::class.java)
/**
 * This property and the next both resolve to ConstraintLayout, so image calls such as
 * setImageResource are not available on them.
 */
public val View.btn_qinzi_diary_result_text_bk: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.btn_qinzi_diary_result_text_bk, ConstraintLayout::class.java)
public val View.iv_result_audio_player_bk: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.iv_result_audio_player_bk, ConstraintLayout::class.java)
/**
 * Typed CheckBox, so checked state and change listeners come from CompoundButton.
 */
public val View.cb_result_audio_player_play: CheckBox?
    get() = KaceViewUtils.findViewById(this, R.id.cb_result_audio_player_play, CheckBox::class.java)
/**
 * Typed SeekBar; nothing here sets its max or progress.
 */
public val View.sb_result_audio_player_progress: SeekBar?
    get() = KaceViewUtils.findViewById(this, R.id.sb_result_audio_player_progress, SeekBar::class.java)
public val View.tv_result_audio_player_time: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_result_audio_player_time, TextView::class.java)
public val View.layout_result_text_in_progress: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.layout_result_text_in_progress, ConstraintLayout::class.java)
public val View.iv_result_translate_circle: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_result_translate_circle, ImageView::class.java)
public val View.layout_result_text_succuss: ConstraintLayout?
    get() = KaceViewUtils.findViewById(this, R.id.layout_result_text_succuss, ConstraintLayout::class.java)
/**
 * The ScrollView and the two TextViews below it are separate lookups, and neither TextView is
 * reached through sv_result_succuss_text.
 */
public val View.sv_result_succuss_text: ScrollView?
    get() = KaceViewUtils.findViewById(this, R.id.sv_result_succuss_text, ScrollView::class.java)
public val View.iv_result_succuss_text: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_result_succuss_text, TextView::class.java)
public val View.iv_result_succuss_text_length: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_result_succuss_text_length, TextView::class.java)
/**
 * Typed LinearLayout; result_failed_tip and btn_result_failed_retry below are TextView and Button
 * lookups from the same receiver.
 */
public val View.layout_result_failed: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.layout_result_failed, LinearLayout::class.java)
public val View.result_failed_tip: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.result_failed_tip, TextView::class.java)
public val View.btn_result_failed_retry: Button?
    get() = KaceViewUtils.findViewById(this, R.id.btn_result_failed_retry, Button::class.java)
/**
 * Like every getter here, this returns a nullable value that callers must check before use.
 */
public val View.layout_result_stop_unsubmit: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.layout_result_stop_unsubmit, LinearLayout::class.java)

/*
 * Extension properties on View give typed access to child views by id. Each getter passes its
 * receiver, an R.id constant and the expected class to KaceViewUtils.findViewById. The ids form
 * one container followed by four groups of five views: a LinearLayout, an ImageView, a title
 * TextView, a SeekBar and a parameter TextView. None of these properties has a backing field, so
 * every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.view_vertical_live_beauty_control.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * The property is declared non-null, so callers use the result directly; the receiver should be a
 * view whose subtree holds this id.
 */
val View.rl_beauty_setting: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_beauty_setting, LinearLayout::class.java)

val View.ll_beauty_white: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_beauty_white, LinearLayout::class.java)

val View.iv_icon_white: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon_white, ImageView::class.java)

val View.tv_title_white: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_white, TextView::class.java)

/**
 * Within a group every id ends in the same suffix (white, smooth, enlarge_eye, thin_face), so
 * moving between groups changes only that suffix across the five accessors.
 */
val View.seek_bar_white: SeekBar
    get() = KaceViewUtils.findViewById(this, R.id.seek_bar_white, SeekBar::class.java)

val View.tv_beauty_params_white: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_beauty_params_white, TextView::class.java)

val View.ll_beauty_smooth: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_beauty_smooth, LinearLayout::class.java)

val View.iv_icon_smooth: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon_smooth, ImageView::class.java)

val View.tv_title_smooth: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_smooth, TextView::class.java)

val View.seek_bar_smooth: SeekBar
    get() = KaceViewUtils.findViewById(this, R.id.seek_bar_smooth, SeekBar::class.java)

val View.tv_beauty_params_smooth: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_beauty_params_smooth, TextView::class.java)

/**
 * The class literal and the declared type must change together if a view's type in the layout
 * changes.
 */
val View.ll_beauty_enlarge_eye: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_beauty_enlarge_eye, LinearLayout::class.java)

val View.iv_icon_enlarge_eye: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon_enlarge_eye, ImageView::class.java)

val View.tv_title_enlarge_eye: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_enlarge_eye, TextView::class.java)

val View.seek_bar_enlarge_eye: SeekBar
    get() = KaceViewUtils.findViewById(this, R.id.seek_bar_enlarge_eye, SeekBar::class.java)

val View.tv_beauty_params_enlarge_eye: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_beauty_params_enlarge_eye, TextView::class.java)

val View.ll_beauty_thin_face: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_beauty_thin_face, LinearLayout::class.java)

val View.iv_icon_thin_face: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon_thin_face, ImageView::class.java)

val View.tv_title_thin_face: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_thin_face, TextView::class.java)

val View.seek_bar_thin_face: SeekBar
    get() = KaceViewUtils.findViewById(this, R.id.seek_bar_thin_face, SeekBar::class.java)

/**
 * A new id in the layout needs its own property here, with a matching id and class.
 */
val View.tv_beauty_params_thin_face: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_beauty_params_thin_face, TextView::class.java)

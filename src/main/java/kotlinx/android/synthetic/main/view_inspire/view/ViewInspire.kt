/*
 * Gives any View typed access to the child views of the inspire layout, with one extension
 * property for each view ID. Each getter passes three things to KaceViewUtils.findViewById: the
 * receiver, an R.id constant and the class the property declares. The properties hold no fields
 * and share no state, so reading them can happen in any order and from any View reference the
 * caller holds.
 */
package kotlinx.android.synthetic.main.view_inspire.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * An extension property has no backing field, and this getter is inline. So every read expands
 * into a fresh findViewById call at the call site, and nothing here remembers the result between
 * reads.
 */
val View.rl_inspire_banner: RelativeLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.rl_inspire_banner, RelativeLayout::class.java)

val View.fl_controller: FrameLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.fl_controller, FrameLayout::class.java)

val View.iv_expand: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_expand, ImageView::class.java)

val View.iv_fold: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_fold, ImageView::class.java)

val View.tv_score: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_score, TextView::class.java)

val View.tv_combo: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_combo, TextView::class.java)

/**
 * The ID carries an ll_ prefix, but the declared type is ScrollView. The class argument has to
 * name the same type, and that type has to fit the view the layout really defines under this ID.
 */
val View.ll_inspire_detail: ScrollView
        inline get() = KaceViewUtils.findViewById(this, R.id.ll_inspire_detail, ScrollView::class.java)

val View.ll_detail_title_group: LinearLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.ll_detail_title_group, LinearLayout::class.java)

val View.tv_detail_title: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_detail_title, TextView::class.java)

val View.iv_detail_icon: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_detail_icon, ImageView::class.java)

/**
 * The lookup asks for AppCompatSeekBar rather than the plain SeekBar, so callers get the AppCompat
 * subtype directly with no cast of their own.
 */
val View.seek_bar: AppCompatSeekBar
        inline get() = KaceViewUtils.findViewById(this, R.id.seek_bar, AppCompatSeekBar::class.java)

val View.ll_float_percent: LinearLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.ll_float_percent, LinearLayout::class.java)

val View.iv_float_point: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_float_point, ImageView::class.java)

val View.achieve_percent: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.achieve_percent, TextView::class.java)

val View.target_percent: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.target_percent, TextView::class.java)

val View.tv_inspire_tips: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_inspire_tips, TextView::class.java)

/**
 * This getter only finds the RecyclerView. Nothing in this property sets an adapter or a layout
 * manager on it.
 */
val View.rival_list: RecyclerView
        inline get() = KaceViewUtils.findViewById(this, R.id.rival_list, RecyclerView::class.java)

val View.rl_billboard_group: RelativeLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.rl_billboard_group, RelativeLayout::class.java)

val View.tv_billboard_title: TextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_billboard_title, TextView::class.java)

val View.iv_billboard_close: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_billboard_close, ImageView::class.java)

/**
 * This is the last property. It follows the same pattern as every other property in this file: the
 * receiver, the ID and the class go straight to KaceViewUtils.findViewById.
 */
val View.rv_billboard_list: RecyclerView
        inline get() = KaceViewUtils.findViewById(this, R.id.rv_billboard_list, RecyclerView::class.java)

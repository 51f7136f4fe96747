/*
 * Exposes each view in the view_inspire_separate layout as a nullable, typed extension property on
 * any View, so a caller holding an inflated root can reach a child by its id name. Each getter
 * runs a fresh lookup through KaceViewUtils.findViewById with the matching R.id constant and the
 * declared widget class, and no value is kept between reads.
 */
package kotlinx.android.synthetic.main.view_inspire_separate.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

/**
 * The declared type, not the id name, sets the class passed to the lookup, so this id is read as a
 * LinearLayout.
 */
val View.cl_background: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.cl_background, LinearLayout::class.java)
/**
 * The _left properties and their unsuffixed counterparts below use separate ids, so setting one
 * side never touches the other.
 */
val View.ll_content_left: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.ll_content_left, LinearLayout::class.java)
val View.iv_title_left: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_title_left, ImageView::class.java)
val View.tv_score_left: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_score_left, TextView::class.java)
val View.tv_score_unit_left: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_score_unit_left, TextView::class.java)
val View.tv_tag_1_left: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_tag_1_left, TextView::class.java)
val View.tv_number_left: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_number_left, TextView::class.java)
val View.tv_tag_2_left: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_tag_2_left, TextView::class.java)
val View.tv_button_left: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_button_left, TextView::class.java)
/**
 * From here the right-hand group mirrors the left one field for field, but only the container and
 * title ids carry a _right suffix.
 */
val View.ll_content_right: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.ll_content_right, LinearLayout::class.java)
val View.iv_title_right: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_title_right, ImageView::class.java)
val View.tv_score: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_score, TextView::class.java)
val View.tv_score_unit: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_score_unit, TextView::class.java)
val View.tv_tag_1: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_tag_1, TextView::class.java)
val View.tv_number: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_number, TextView::class.java)
val View.tv_tag_2: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_tag_2, TextView::class.java)
val View.tv_button: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_button, TextView::class.java)

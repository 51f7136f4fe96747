/*
 * Offers the same ten typed lookups with a View as the receiver, for code that holds an inflated
 * root view rather than an activity or fragment. Each function passes the receiver, the R.id value
 * and the widget class to KaceViewUtils.findViewById and returns the result with that type, and
 * this file keeps no state.
 */
package kotlinx.android.synthetic.main.dialog_inspire_animation.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

fun View.getDialog_background(): FrameLayout =
    KaceViewUtils.findViewById(this, R.id.dialog_background, FrameLayout::class.java)

/**
 * The return type is LottieAnimationView, the same as in the Activity and Fragment versions, so
 * calling code can switch between the two kinds of receiver without other changes.
 */
fun View.getAnimation_view(): LottieAnimationView =
    KaceViewUtils.findViewById(this, R.id.animation_view, LottieAnimationView::class.java)

fun View.getRl_detail(): RelativeLayout =
    KaceViewUtils.findViewById(this, R.id.rl_detail, RelativeLayout::class.java)

fun View.getIv_detail(): ImageView =
    KaceViewUtils.findViewById(this, R.id.iv_detail, ImageView::class.java)

fun View.getTv_title(): TextView =
    KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

fun View.getTv_score(): TextView =
    KaceViewUtils.findViewById(this, R.id.tv_score, TextView::class.java)

fun View.getIv_combo(): ImageView =
    KaceViewUtils.findViewById(this, R.id.iv_combo, ImageView::class.java)

fun View.getIv_x(): ImageView =
    KaceViewUtils.findViewById(this, R.id.iv_x, ImageView::class.java)

fun View.getIv_combo_score(): ImageView =
    KaceViewUtils.findViewById(this, R.id.iv_combo_score, ImageView::class.java)

fun View.getIv_combo_score1(): ImageView =
    KaceViewUtils.findViewById(this, R.id.iv_combo_score1, ImageView::class.java)

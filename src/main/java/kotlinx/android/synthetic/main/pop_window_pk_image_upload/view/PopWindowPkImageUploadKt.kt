/*
 * View getters for the image-upload popup's children. Each passes the receiver straight to
 * KaceViewUtils.findViewById with the id and expected class, so any root view of that popup works
 * without an AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.pop_window_pk_image_upload.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

fun View.getLl_loading(): LinearLayout =
    KaceViewUtils.findViewById(this, R.id.ll_loading, LinearLayout::class.java)

fun View.getLav_loading(): LottieAnimationView =
    KaceViewUtils.findViewById(this, R.id.lav_loading, LottieAnimationView::class.java)

fun View.getLl_upload_success(): LinearLayout =
    KaceViewUtils.findViewById(this, R.id.ll_upload_success, LinearLayout::class.java)

fun View.getLav_upload_success(): LottieAnimationView =
    KaceViewUtils.findViewById(this, R.id.lav_upload_success, LottieAnimationView::class.java)

fun View.getRl_teacher_receive(): RelativeLayout =
    KaceViewUtils.findViewById(this, R.id.rl_teacher_receive, RelativeLayout::class.java)

fun View.getLav_teacher_receive(): LottieAnimationView =
    KaceViewUtils.findViewById(this, R.id.lav_teacher_receive, LottieAnimationView::class.java)

/**
 * Same name and id as getGuide in the pk_common view package, so a file importing both packages by
 * name must qualify which one it means.
 */
fun View.getGuide(): View =
    KaceViewUtils.findViewById(this, R.id.guide, View::class.java)

fun View.getTv_hint(): TextView =
    KaceViewUtils.findViewById(this, R.id.tv_hint, TextView::class.java)

/*
 * Exposes the views of the PK result layout as extension properties on any View, so code holding
 * the inflated layout can write, for example, root.tv_name1. Each getter calls
 * KaceViewUtils.findViewById on every access, passing the receiver, the R.id constant and the
 * expected class, then casts the result. The two player groups mirror each other: entries ending
 * in 1 and 2 each pair an avatar, its Lottie animation, a light animation and a name.
 */
package kotlinx.android.synthetic.main.fragment_pk_result.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R

/**
 * The suppression silences Kotlin's warning that inlining gains nothing without lambda parameters,
 * so each getter expands its lookup at the call site.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.guideline_vertical_center: Guideline get() = KaceViewUtils.findViewById(this, R.id.guideline_vertical_center, Guideline::class.java) as Guideline

@Suppress("NOTHING_TO_INLINE")
inline val View.lav_title: ImageView get() = KaceViewUtils.findViewById(this, R.id.lav_title, ImageView::class.java) as ImageView

@Suppress("NOTHING_TO_INLINE")
inline val View.guideline_container: Guideline get() = KaceViewUtils.findViewById(this, R.id.guideline_container, Guideline::class.java) as Guideline

@Suppress("NOTHING_TO_INLINE")
inline val View.center_container: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.center_container, ConstraintLayout::class.java) as ConstraintLayout

@Suppress("NOTHING_TO_INLINE")
inline val View.iv_vs: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_vs, ImageView::class.java) as ImageView

@Suppress("NOTHING_TO_INLINE")
inline val View.lav_light1: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.lav_light1, LottieAnimationView::class.java) as LottieAnimationView

@Suppress("NOTHING_TO_INLINE")
inline val View.img_user_avatar1: CircleImageView get() = KaceViewUtils.findViewById(this, R.id.img_user_avatar1, CircleImageView::class.java) as CircleImageView

@Suppress("NOTHING_TO_INLINE")
inline val View.lav_avatar1: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.lav_avatar1, LottieAnimationView::class.java) as LottieAnimationView

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_name1: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_name1, TextView::class.java) as TextView

@Suppress("NOTHING_TO_INLINE")
inline val View.lav_light2: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.lav_light2, LottieAnimationView::class.java) as LottieAnimationView

@Suppress("NOTHING_TO_INLINE")
inline val View.img_user_avatar2: CircleImageView get() = KaceViewUtils.findViewById(this, R.id.img_user_avatar2, CircleImageView::class.java) as CircleImageView

@Suppress("NOTHING_TO_INLINE")
inline val View.lav_avatar2: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.lav_avatar2, LottieAnimationView::class.java) as LottieAnimationView

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_name2: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_name2, TextView::class.java) as TextView

/**
 * lav_equal has no numbered partner and is the one animation outside the two mirrored player
 * groups.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.lav_equal: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.lav_equal, LottieAnimationView::class.java) as LottieAnimationView

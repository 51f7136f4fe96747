/*
 * Exposes the views of the fragment_pk_match layout as properties on both Activity and Fragment.
 * Each id has one private inline getter on AndroidExtensionsBase, which calls findViewByIdCached
 * with the receiver, the R.id constant and the expected widget class. The public Activity and
 * Fragment getters cast their receiver to AndroidExtensionsBase and read that helper. Because the
 * helpers are inline, their body is copied into each public getter. The ids form two parallel sets
 * suffixed 1 and 2, plus shared title, vs and timer views.
 */
package kotlinx.android.synthetic.main.fragment_pk_match

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.keuirepos.scrollview.InterpolatorScrollView
import com.youdao.ydliveaddtion.R

private inline val AndroidExtensionsBase.lav_title: LottieAnimationView get() = findViewByIdCached(this, R.id.lav_title, LottieAnimationView::class.java)

/**
 * The cast is unchecked, so an Activity that does not implement AndroidExtensionsBase makes this
 * getter throw ClassCastException whenever it is read.
 */
val Activity.lav_title: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_title

/**
 * Fragments follow the same rule: the Fragment must implement AndroidExtensionsBase, and the
 * lookup goes through the same private helper as the Activity getter.
 */
val Fragment.lav_title: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_title

private inline val AndroidExtensionsBase.lav_avatar1: LottieAnimationView get() = findViewByIdCached(this, R.id.lav_avatar1, LottieAnimationView::class.java)

val Activity.lav_avatar1: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_avatar1

val Fragment.lav_avatar1: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_avatar1

/**
 * This is the first side's avatar image, typed as CircleImageView; lav_avatar1, scrollView1 and
 * ll_name_container1 belong to the same suffix-1 set.
 */
private inline val AndroidExtensionsBase.img_user_avatar1: CircleImageView get() = findViewByIdCached(this, R.id.img_user_avatar1, CircleImageView::class.java)

val Activity.img_user_avatar1: CircleImageView get() = (this as AndroidExtensionsBase).img_user_avatar1

val Fragment.img_user_avatar1: CircleImageView get() = (this as AndroidExtensionsBase).img_user_avatar1

private inline val AndroidExtensionsBase.scrollView1: InterpolatorScrollView get() = findViewByIdCached(this, R.id.scrollView1, InterpolatorScrollView::class.java)

val Activity.scrollView1: InterpolatorScrollView get() = (this as AndroidExtensionsBase).scrollView1

val Fragment.scrollView1: InterpolatorScrollView get() = (this as AndroidExtensionsBase).scrollView1

private inline val AndroidExtensionsBase.ll_name_container1: LinearLayout get() = findViewByIdCached(this, R.id.ll_name_container1, LinearLayout::class.java)

val Activity.ll_name_container1: LinearLayout get() = (this as AndroidExtensionsBase).ll_name_container1

val Fragment.ll_name_container1: LinearLayout get() = (this as AndroidExtensionsBase).ll_name_container1

/**
 * This starts the second side's set, and each id mirrors its suffix-1 counterpart above, so an id
 * change on one side has a matching entry here.
 */
private inline val AndroidExtensionsBase.lav_avatar2: LottieAnimationView get() = findViewByIdCached(this, R.id.lav_avatar2, LottieAnimationView::class.java)

val Activity.lav_avatar2: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_avatar2

val Fragment.lav_avatar2: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_avatar2

private inline val AndroidExtensionsBase.img_user_avatar2: CircleImageView get() = findViewByIdCached(this, R.id.img_user_avatar2, CircleImageView::class.java)

val Activity.img_user_avatar2: CircleImageView get() = (this as AndroidExtensionsBase).img_user_avatar2

val Fragment.img_user_avatar2: CircleImageView get() = (this as AndroidExtensionsBase).img_user_avatar2

private inline val AndroidExtensionsBase.scrollView2: InterpolatorScrollView get() = findViewByIdCached(this, R.id.scrollView2, InterpolatorScrollView::class.java)

val Activity.scrollView2: InterpolatorScrollView get() = (this as AndroidExtensionsBase).scrollView2

val Fragment.scrollView2: InterpolatorScrollView get() = (this as AndroidExtensionsBase).scrollView2

private inline val AndroidExtensionsBase.ll_name_container2: LinearLayout get() = findViewByIdCached(this, R.id.ll_name_container2, LinearLayout::class.java)

val Activity.ll_name_container2: LinearLayout get() = (this as AndroidExtensionsBase).ll_name_container2

val Fragment.ll_name_container2: LinearLayout get() = (this as AndroidExtensionsBase).ll_name_container2

private inline val AndroidExtensionsBase.iv_vs: ImageView get() = findViewByIdCached(this, R.id.iv_vs, ImageView::class.java)

val Activity.iv_vs: ImageView get() = (this as AndroidExtensionsBase).iv_vs

val Fragment.iv_vs: ImageView get() = (this as AndroidExtensionsBase).iv_vs

/**
 * Like every id in this file, the timer view needs both an Activity and a Fragment getter to be
 * reachable from either host.
 */
private inline val AndroidExtensionsBase.lav_timer: LottieAnimationView get() = findViewByIdCached(this, R.id.lav_timer, LottieAnimationView::class.java)

val Activity.lav_timer: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_timer

val Fragment.lav_timer: LottieAnimationView get() = (this as AndroidExtensionsBase).lav_timer

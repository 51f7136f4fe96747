/*
 * Gives Activity and Fragment receivers typed access to views of the fragment_pk_result layout.
 * Each view gets three properties. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and forward to a private getter of the same name on that type. That
 * private getter asks findViewByIdCached for the id and the expected class. A receiver that does
 * not implement AndroidExtensionsBase fails the cast with ClassCastException on first access.
 */
@file:JvmName("FragmentPkResultKt")

package kotlinx.android.synthetic.main.fragment_pk_result

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R

/**
 * The cast is what selects the private AndroidExtensionsBase overload below. Read on the Activity
 * receiver itself, the same name would resolve back to this getter and recurse.
 */
public val Activity.guideline_vertical_center: Guideline
    get() = (this as AndroidExtensionsBase).guideline_vertical_center
public val Fragment.guideline_vertical_center: Guideline
    get() = (this as AndroidExtensionsBase).guideline_vertical_center
/**
 * Private, so outside code reaches the lookup only through the Activity and Fragment getters. The
 * id and the Guideline class passed here must agree with the layout.
 */
private val AndroidExtensionsBase.guideline_vertical_center: Guideline
    get() = findViewByIdCached(this, R.id.guideline_vertical_center, Guideline::class.java)

/**
 * Unlike the View extension of the same name in the fragment_pk_match.view package, lav_title is
 * typed ImageView here. The imported package decides which one a call site gets.
 */
public val Activity.lav_title: ImageView
    get() = (this as AndroidExtensionsBase).lav_title
public val Fragment.lav_title: ImageView
    get() = (this as AndroidExtensionsBase).lav_title
private val AndroidExtensionsBase.lav_title: ImageView
    get() = findViewByIdCached(this, R.id.lav_title, ImageView::class.java)

/**
 * guideline_container and guideline_vertical_center are both returned as Guideline, a
 * ConstraintLayout helper that draws nothing itself.
 */
public val Activity.guideline_container: Guideline
    get() = (this as AndroidExtensionsBase).guideline_container
public val Fragment.guideline_container: Guideline
    get() = (this as AndroidExtensionsBase).guideline_container
private val AndroidExtensionsBase.guideline_container: Guideline
    get() = findViewByIdCached(this, R.id.guideline_container, Guideline::class.java)

/**
 * Typed as ConstraintLayout, so callers can use its layout parameters and API without casting.
 */
public val Activity.center_container: ConstraintLayout
    get() = (this as AndroidExtensionsBase).center_container
public val Fragment.center_container: ConstraintLayout
    get() = (this as AndroidExtensionsBase).center_container
private val AndroidExtensionsBase.center_container: ConstraintLayout
    get() = findViewByIdCached(this, R.id.center_container, ConstraintLayout::class.java)

public val Activity.iv_vs: ImageView
    get() = (this as AndroidExtensionsBase).iv_vs
public val Fragment.iv_vs: ImageView
    get() = (this as AndroidExtensionsBase).iv_vs
private val AndroidExtensionsBase.iv_vs: ImageView
    get() = findViewByIdCached(this, R.id.iv_vs, ImageView::class.java)

/**
 * Views ending in 1 and 2 mirror each other: light animation, avatar image, avatar animation and
 * name text, declared in the same order for each suffix.
 */
public val Activity.lav_light1: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_light1
public val Fragment.lav_light1: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_light1
private val AndroidExtensionsBase.lav_light1: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_light1, LottieAnimationView::class.java)

public val Activity.img_user_avatar1: CircleImageView
    get() = (this as AndroidExtensionsBase).img_user_avatar1
public val Fragment.img_user_avatar1: CircleImageView
    get() = (this as AndroidExtensionsBase).img_user_avatar1
private val AndroidExtensionsBase.img_user_avatar1: CircleImageView
    get() = findViewByIdCached(this, R.id.img_user_avatar1, CircleImageView::class.java)

public val Activity.lav_avatar1: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_avatar1
public val Fragment.lav_avatar1: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_avatar1
private val AndroidExtensionsBase.lav_avatar1: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_avatar1, LottieAnimationView::class.java)

/**
 * tv_name1 is a TextView here, whereas the match layout exposes the name area for the same suffix
 * as a LinearLayout container.
 */
public val Activity.tv_name1: TextView
    get() = (this as AndroidExtensionsBase).tv_name1
public val Fragment.tv_name1: TextView
    get() = (this as AndroidExtensionsBase).tv_name1
private val AndroidExtensionsBase.tv_name1: TextView
    get() = findViewByIdCached(this, R.id.tv_name1, TextView::class.java)

public val Activity.lav_light2: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_light2
public val Fragment.lav_light2: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_light2
private val AndroidExtensionsBase.lav_light2: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_light2, LottieAnimationView::class.java)

public val Activity.img_user_avatar2: CircleImageView
    get() = (this as AndroidExtensionsBase).img_user_avatar2
public val Fragment.img_user_avatar2: CircleImageView
    get() = (this as AndroidExtensionsBase).img_user_avatar2
private val AndroidExtensionsBase.img_user_avatar2: CircleImageView
    get() = findViewByIdCached(this, R.id.img_user_avatar2, CircleImageView::class.java)

public val Activity.lav_avatar2: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_avatar2
public val Fragment.lav_avatar2: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_avatar2
private val AndroidExtensionsBase.lav_avatar2: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_avatar2, LottieAnimationView::class.java)

public val Activity.tv_name2: TextView
    get() = (this as AndroidExtensionsBase).tv_name2
public val Fragment.tv_name2: TextView
    get() = (this as AndroidExtensionsBase).tv_name2
private val AndroidExtensionsBase.tv_name2: TextView
    get() = findViewByIdCached(this, R.id.tv_name2, TextView::class.java)

/**
 * lav_equal carries no 1 or 2 suffix and is the only LottieAnimationView here outside the mirrored
 * sets. It still follows the same three-getter pattern as every other view.
 */
public val Activity.lav_equal: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_equal
public val Fragment.lav_equal: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_equal
private val AndroidExtensionsBase.lav_equal: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_equal, LottieAnimationView::class.java)

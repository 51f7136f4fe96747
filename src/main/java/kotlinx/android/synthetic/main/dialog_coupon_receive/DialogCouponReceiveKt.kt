/*
 * Exposes the views of the coupon-receive dialog layout to an Activity or Fragment. Every view
 * follows the same three-part pattern: a private getter on AndroidExtensionsBase calls
 * findViewByIdCached with the id and the expected class. Public Activity and Fragment getters then
 * cast their receiver to AndroidExtensionsBase and delegate to that private getter. Because of
 * that cast, the host must implement AndroidExtensionsBase, or any read throws ClassCastException.
 * Views are fetched only when a property is read, and nothing is stored in this file.
 */
package kotlinx.android.synthetic.main.dialog_coupon_receive

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * The class argument matches the declared property type, so changing one means changing the other.
 */
private val AndroidExtensionsBase.dialog_background: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialog_background, ConstraintLayout::class.java)

/**
 * The Activity and Fragment getters repeat this cast-and-delegate step. Only the private getter
 * names the id.
 */
val Activity.dialog_background: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_background

val Fragment.dialog_background: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_background

private val AndroidExtensionsBase.coupon_container: RelativeLayout
    get() = findViewByIdCached(this, R.id.coupon_container, RelativeLayout::class.java)

val Activity.coupon_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).coupon_container

val Fragment.coupon_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).coupon_container

/**
 * Both this and coupon_info_content further down are RelativeLayouts, so only the id tells them
 * apart.
 */
private val AndroidExtensionsBase.coupon_get_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.coupon_get_content, RelativeLayout::class.java)

val Activity.coupon_get_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).coupon_get_content

val Fragment.coupon_get_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).coupon_get_content

/**
 * coupon_from_group and coupon_from are each looked up from the host on their own, not one through
 * the other.
 */
private val AndroidExtensionsBase.coupon_from_group: LinearLayout
    get() = findViewByIdCached(this, R.id.coupon_from_group, LinearLayout::class.java)

val Activity.coupon_from_group: LinearLayout
    get() = (this as AndroidExtensionsBase).coupon_from_group

val Fragment.coupon_from_group: LinearLayout
    get() = (this as AndroidExtensionsBase).coupon_from_group

private val AndroidExtensionsBase.coupon_from: TextView
    get() = findViewByIdCached(this, R.id.coupon_from, TextView::class.java)

val Activity.coupon_from: TextView
    get() = (this as AndroidExtensionsBase).coupon_from

val Fragment.coupon_from: TextView
    get() = (this as AndroidExtensionsBase).coupon_from

private val AndroidExtensionsBase.coupon_from_end: TextView
    get() = findViewByIdCached(this, R.id.coupon_from_end, TextView::class.java)

val Activity.coupon_from_end: TextView
    get() = (this as AndroidExtensionsBase).coupon_from_end

val Fragment.coupon_from_end: TextView
    get() = (this as AndroidExtensionsBase).coupon_from_end

/**
 * coupon_limit_group and coupon_limit repeat the group-and-text pairing used for coupon_from.
 */
private val AndroidExtensionsBase.coupon_limit_group: LinearLayout
    get() = findViewByIdCached(this, R.id.coupon_limit_group, LinearLayout::class.java)

val Activity.coupon_limit_group: LinearLayout
    get() = (this as AndroidExtensionsBase).coupon_limit_group

val Fragment.coupon_limit_group: LinearLayout
    get() = (this as AndroidExtensionsBase).coupon_limit_group

private val AndroidExtensionsBase.coupon_limit: TextView
    get() = findViewByIdCached(this, R.id.coupon_limit, TextView::class.java)

val Activity.coupon_limit: TextView
    get() = (this as AndroidExtensionsBase).coupon_limit

val Fragment.coupon_limit: TextView
    get() = (this as AndroidExtensionsBase).coupon_limit

/**
 * Declared as plain View, so callers get only View methods. Narrowing it needs both the declared
 * type and the class argument changed.
 */
private val AndroidExtensionsBase.coupon_get: View
    get() = findViewByIdCached(this, R.id.coupon_get, View::class.java)

val Activity.coupon_get: View
    get() = (this as AndroidExtensionsBase).coupon_get

val Fragment.coupon_get: View
    get() = (this as AndroidExtensionsBase).coupon_get

private val AndroidExtensionsBase.coupon_info_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.coupon_info_content, RelativeLayout::class.java)

val Activity.coupon_info_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).coupon_info_content

val Fragment.coupon_info_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).coupon_info_content

/**
 * Returns the LottieAnimationView itself. Starting or stopping the animation is left to callers.
 */
private val AndroidExtensionsBase.coupon_animation: LottieAnimationView
    get() = findViewByIdCached(this, R.id.coupon_animation, LottieAnimationView::class.java)

val Activity.coupon_animation: LottieAnimationView
    get() = (this as AndroidExtensionsBase).coupon_animation

val Fragment.coupon_animation: LottieAnimationView
    get() = (this as AndroidExtensionsBase).coupon_animation

private val AndroidExtensionsBase.coupon_info: LinearLayout
    get() = findViewByIdCached(this, R.id.coupon_info, LinearLayout::class.java)

val Activity.coupon_info: LinearLayout
    get() = (this as AndroidExtensionsBase).coupon_info

val Fragment.coupon_info: LinearLayout
    get() = (this as AndroidExtensionsBase).coupon_info

/**
 * coupon_price_number and coupon_price_tag are two separate TextViews with their own ids.
 */
private val AndroidExtensionsBase.coupon_price_number: TextView
    get() = findViewByIdCached(this, R.id.coupon_price_number, TextView::class.java)

val Activity.coupon_price_number: TextView
    get() = (this as AndroidExtensionsBase).coupon_price_number

val Fragment.coupon_price_number: TextView
    get() = (this as AndroidExtensionsBase).coupon_price_number

private val AndroidExtensionsBase.coupon_price_tag: TextView
    get() = findViewByIdCached(this, R.id.coupon_price_tag, TextView::class.java)

val Activity.coupon_price_tag: TextView
    get() = (this as AndroidExtensionsBase).coupon_price_tag

val Fragment.coupon_price_tag: TextView
    get() = (this as AndroidExtensionsBase).coupon_price_tag

/**
 * Like coupon_get, this is typed as plain View.
 */
private val AndroidExtensionsBase.coupon_use: View
    get() = findViewByIdCached(this, R.id.coupon_use, View::class.java)

val Activity.coupon_use: View
    get() = (this as AndroidExtensionsBase).coupon_use

val Fragment.coupon_use: View
    get() = (this as AndroidExtensionsBase).coupon_use

/**
 * close_button is the only ImageView in this set.
 */
private val AndroidExtensionsBase.close_button: ImageView
    get() = findViewByIdCached(this, R.id.close_button, ImageView::class.java)

val Activity.close_button: ImageView
    get() = (this as AndroidExtensionsBase).close_button

/**
 * Fragment access goes through the same private getter as the Activity one, so both resolve the
 * same id.
 */
val Fragment.close_button: ImageView
    get() = (this as AndroidExtensionsBase).close_button

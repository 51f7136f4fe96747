/*
 * Gives activities and fragments typed access to the views of the inspire-animation dialog layout.
 * For each view id there is a private inline helper on AndroidExtensionsBase and two public
 * wrappers. The helper passes the host, the R.id value and the expected widget class to
 * findViewByIdCached. The wrappers cast an Activity or Fragment to that interface and call the
 * helper. This file keeps no state of its own, so callers simply call, for example, getTv_title()
 * on the activity or fragment that shows this layout.
 */
package kotlinx.android.synthetic.main.dialog_inspire_animation

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private inline fun AndroidExtensionsBase.getDialog_background(): FrameLayout =
    findViewByIdCached(this, R.id.dialog_background, FrameLayout::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here before any lookup runs.
 */
fun Activity.getDialog_background(): FrameLayout = (this as AndroidExtensionsBase).getDialog_background()

/**
 * Follows the same path as the Activity overload, so a Fragment subclass without the interface
 * throws ClassCastException in the same way.
 */
fun Fragment.getDialog_background(): FrameLayout = (this as AndroidExtensionsBase).getDialog_background()

private inline fun AndroidExtensionsBase.getAnimation_view(): LottieAnimationView =
    findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)

/**
 * The return type is LottieAnimationView, so callers get the animation API without casting, and
 * the class passed to findViewByIdCached has to agree with the widget declared in the layout.
 */
fun Activity.getAnimation_view(): LottieAnimationView = (this as AndroidExtensionsBase).getAnimation_view()

fun Fragment.getAnimation_view(): LottieAnimationView = (this as AndroidExtensionsBase).getAnimation_view()

private inline fun AndroidExtensionsBase.getRl_detail(): RelativeLayout =
    findViewByIdCached(this, R.id.rl_detail, RelativeLayout::class.java)

/**
 * If the rl_detail element in the layout changes type, both the private helper's return type and
 * its class argument must change with it.
 */
fun Activity.getRl_detail(): RelativeLayout = (this as AndroidExtensionsBase).getRl_detail()

fun Fragment.getRl_detail(): RelativeLayout = (this as AndroidExtensionsBase).getRl_detail()

private inline fun AndroidExtensionsBase.getIv_detail(): ImageView =
    findViewByIdCached(this, R.id.iv_detail, ImageView::class.java)

fun Activity.getIv_detail(): ImageView = (this as AndroidExtensionsBase).getIv_detail()

fun Fragment.getIv_detail(): ImageView = (this as AndroidExtensionsBase).getIv_detail()

private inline fun AndroidExtensionsBase.getTv_title(): TextView =
    findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * tv_title and tv_score both resolve to TextView, so callers can set their text directly.
 */
fun Activity.getTv_title(): TextView = (this as AndroidExtensionsBase).getTv_title()

fun Fragment.getTv_title(): TextView = (this as AndroidExtensionsBase).getTv_title()

private inline fun AndroidExtensionsBase.getTv_score(): TextView =
    findViewByIdCached(this, R.id.tv_score, TextView::class.java)

fun Activity.getTv_score(): TextView = (this as AndroidExtensionsBase).getTv_score()

fun Fragment.getTv_score(): TextView = (this as AndroidExtensionsBase).getTv_score()

private inline fun AndroidExtensionsBase.getIv_combo(): ImageView =
    findViewByIdCached(this, R.id.iv_combo, ImageView::class.java)

/**
 * iv_combo, iv_x, iv_combo_score and iv_combo_score1 all resolve to ImageView, and their wrapper
 * pairs differ only in the id passed down.
 */
fun Activity.getIv_combo(): ImageView = (this as AndroidExtensionsBase).getIv_combo()

fun Fragment.getIv_combo(): ImageView = (this as AndroidExtensionsBase).getIv_combo()

private inline fun AndroidExtensionsBase.getIv_x(): ImageView =
    findViewByIdCached(this, R.id.iv_x, ImageView::class.java)

fun Activity.getIv_x(): ImageView = (this as AndroidExtensionsBase).getIv_x()

fun Fragment.getIv_x(): ImageView = (this as AndroidExtensionsBase).getIv_x()

private inline fun AndroidExtensionsBase.getIv_combo_score(): ImageView =
    findViewByIdCached(this, R.id.iv_combo_score, ImageView::class.java)

fun Activity.getIv_combo_score(): ImageView = (this as AndroidExtensionsBase).getIv_combo_score()

fun Fragment.getIv_combo_score(): ImageView = (this as AndroidExtensionsBase).getIv_combo_score()

private inline fun AndroidExtensionsBase.getIv_combo_score1(): ImageView =
    findViewByIdCached(this, R.id.iv_combo_score1, ImageView::class.java)

fun Activity.getIv_combo_score1(): ImageView = (this as AndroidExtensionsBase).getIv_combo_score1()

/**
 * Kotlin chooses the Activity or Fragment overload from the receiver's static type. Adding a view
 * follows the same three-part pattern: one private helper plus an Activity wrapper and a Fragment
 * wrapper.
 */
fun Fragment.getIv_combo_score1(): ImageView = (this as AndroidExtensionsBase).getIv_combo_score1()

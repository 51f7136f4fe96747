/*
 * Exposes each view of one layout as a typed read-only property on Activity and Fragment
 * receivers. Every view id gets three properties: a private one on AndroidExtensionsBase that asks
 * findViewByIdCached for the view by its R.id and expected class, and public Activity and Fragment
 * ones that cast the receiver to AndroidExtensionsBase and delegate to it. Nothing is stored here,
 * and every read repeats the call, so any reuse of an already found view depends on
 * findViewByIdCached. The receiver must implement AndroidExtensionsBase before any property is
 * read.
 */
package kotlinx.android.synthetic.main.view_vertical_control

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.btn.KEThemeBtnView
import com.youdao.ydliveplayer.R

/**
 * The receiver is passed back as the first argument so the lookup knows which host to search. The
 * class token names the type the result is expected to have, and it is kept equal to the
 * property's declared type, here FrameLayout.
 */
private val AndroidExtensionsBase.fl_top:FrameLayout get() = findViewByIdCached(this,
        R.id.fl_top, FrameLayout::class.java)

/**
 * This is a plain `as` cast, not `as?`. An Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException on the first read rather than yielding null.
 */
val Activity.fl_top:FrameLayout get() = (this as AndroidExtensionsBase).fl_top

/**
 * Fragment receivers take the same path, so one private getter serves both host kinds and the
 * pairing of id and type is written only once per view.
 */
val Fragment.fl_top:FrameLayout get() = (this as AndroidExtensionsBase).fl_top

private val AndroidExtensionsBase.ll_top_tag:LinearLayout get() = findViewByIdCached(this,
        R.id.ll_top_tag, LinearLayout::class.java)

val Activity.ll_top_tag:LinearLayout get() = (this as AndroidExtensionsBase).ll_top_tag

val Fragment.ll_top_tag:LinearLayout get() = (this as AndroidExtensionsBase).ll_top_tag

private val AndroidExtensionsBase.iv_icon:ImageView get() = findViewByIdCached(this,
        R.id.iv_icon, ImageView::class.java)

val Activity.iv_icon:ImageView get() = (this as AndroidExtensionsBase).iv_icon

val Fragment.iv_icon:ImageView get() = (this as AndroidExtensionsBase).iv_icon

private val AndroidExtensionsBase.ll_title_group:LinearLayout get() = findViewByIdCached(this,
        R.id.ll_title_group, LinearLayout::class.java)

val Activity.ll_title_group:LinearLayout get() = (this as AndroidExtensionsBase).ll_title_group

val Fragment.ll_title_group:LinearLayout get() = (this as AndroidExtensionsBase).ll_title_group

/**
 * Same pattern with a TextView token. Only the line wrapping differs from the neighbouring
 * declarations.
 */
private val AndroidExtensionsBase.tv_tag:TextView get() = findViewByIdCached(this, R.id.tv_tag,
        TextView::class.java)

val Activity.tv_tag:TextView get() = (this as AndroidExtensionsBase).tv_tag

val Fragment.tv_tag:TextView get() = (this as AndroidExtensionsBase).tv_tag

private val AndroidExtensionsBase.tv_online_num:TextView get() = findViewByIdCached(this,
        R.id.tv_online_num, TextView::class.java)

val Activity.tv_online_num:TextView get() = (this as AndroidExtensionsBase).tv_online_num

val Fragment.tv_online_num:TextView get() = (this as AndroidExtensionsBase).tv_online_num

private val AndroidExtensionsBase.iv_live_close:ImageView get() = findViewByIdCached(this,
        R.id.iv_live_close, ImageView::class.java)

val Activity.iv_live_close:ImageView get() = (this as AndroidExtensionsBase).iv_live_close

val Fragment.iv_live_close:ImageView get() = (this as AndroidExtensionsBase).iv_live_close

private val AndroidExtensionsBase.fl_bottom:FrameLayout get() = findViewByIdCached(this,
        R.id.fl_bottom, FrameLayout::class.java)

val Activity.fl_bottom:FrameLayout get() = (this as AndroidExtensionsBase).fl_bottom

val Fragment.fl_bottom:FrameLayout get() = (this as AndroidExtensionsBase).fl_bottom

private val AndroidExtensionsBase.rl_prepare:RelativeLayout get() = findViewByIdCached(this,
        R.id.rl_prepare, RelativeLayout::class.java)

val Activity.rl_prepare:RelativeLayout get() = (this as AndroidExtensionsBase).rl_prepare

val Fragment.rl_prepare:RelativeLayout get() = (this as AndroidExtensionsBase).rl_prepare

/**
 * Every view keeps the same three declarations in the same order. Adding a view means adding all
 * three, because the public Activity and Fragment getters have nothing to call without the private
 * one.
 */
private val AndroidExtensionsBase.rl_preview_control:RelativeLayout get() = findViewByIdCached(this,
        R.id.rl_preview_control, RelativeLayout::class.java)

val Activity.rl_preview_control:RelativeLayout get() = (this as AndroidExtensionsBase).rl_preview_control

val Fragment.rl_preview_control:RelativeLayout get() = (this as AndroidExtensionsBase).rl_preview_control

/**
 * The beauty, rotate and mirror groups each pair a LinearLayout with an ImageView and a TextView
 * as three separate lookups. Nothing here links them, so code that changes one group must read and
 * update each property itself.
 */
private val AndroidExtensionsBase.ll_beauty:LinearLayout get() = findViewByIdCached(this,
        R.id.ll_beauty, LinearLayout::class.java)

val Activity.ll_beauty:LinearLayout get() = (this as AndroidExtensionsBase).ll_beauty

val Fragment.ll_beauty:LinearLayout get() = (this as AndroidExtensionsBase).ll_beauty

private val AndroidExtensionsBase.iv_beauty_control:ImageView get() = findViewByIdCached(this,
        R.id.iv_beauty_control, ImageView::class.java)

val Activity.iv_beauty_control:ImageView get() = (this as AndroidExtensionsBase).iv_beauty_control

val Fragment.iv_beauty_control:ImageView get() = (this as AndroidExtensionsBase).iv_beauty_control

private val AndroidExtensionsBase.tv_beauty:TextView get() = findViewByIdCached(this, R.id.tv_beauty,
        TextView::class.java)

val Activity.tv_beauty:TextView get() = (this as AndroidExtensionsBase).tv_beauty

val Fragment.tv_beauty:TextView get() = (this as AndroidExtensionsBase).tv_beauty

private val AndroidExtensionsBase.ll_rotate:LinearLayout get() = findViewByIdCached(this,
        R.id.ll_rotate, LinearLayout::class.java)

val Activity.ll_rotate:LinearLayout get() = (this as AndroidExtensionsBase).ll_rotate

val Fragment.ll_rotate:LinearLayout get() = (this as AndroidExtensionsBase).ll_rotate

private val AndroidExtensionsBase.iv_rotate_control:ImageView get() = findViewByIdCached(this,
        R.id.iv_rotate_control, ImageView::class.java)

val Activity.iv_rotate_control:ImageView get() = (this as AndroidExtensionsBase).iv_rotate_control

val Fragment.iv_rotate_control:ImageView get() = (this as AndroidExtensionsBase).iv_rotate_control

private val AndroidExtensionsBase.tv_rotate:TextView get() = findViewByIdCached(this, R.id.tv_rotate,
        TextView::class.java)

val Activity.tv_rotate:TextView get() = (this as AndroidExtensionsBase).tv_rotate

val Fragment.tv_rotate:TextView get() = (this as AndroidExtensionsBase).tv_rotate

private val AndroidExtensionsBase.ll_mirror:LinearLayout get() = findViewByIdCached(this,
        R.id.ll_mirror, LinearLayout::class.java)

val Activity.ll_mirror:LinearLayout get() = (this as AndroidExtensionsBase).ll_mirror

val Fragment.ll_mirror:LinearLayout get() = (this as AndroidExtensionsBase).ll_mirror

private val AndroidExtensionsBase.iv_mirror_control:ImageView get() = findViewByIdCached(this,
        R.id.iv_mirror_control, ImageView::class.java)

val Activity.iv_mirror_control:ImageView get() = (this as AndroidExtensionsBase).iv_mirror_control

val Fragment.iv_mirror_control:ImageView get() = (this as AndroidExtensionsBase).iv_mirror_control

private val AndroidExtensionsBase.tv_mirror:TextView get() = findViewByIdCached(this, R.id.tv_mirror,
        TextView::class.java)

val Activity.tv_mirror:TextView get() = (this as AndroidExtensionsBase).tv_mirror

val Fragment.tv_mirror:TextView get() = (this as AndroidExtensionsBase).tv_mirror

/**
 * Unlike the others, this token is KEThemeBtnView::class.java, a class from a UI library rather
 * than the Android framework. The lookup result is therefore expected as that button type, not a
 * plain View.
 */
private val AndroidExtensionsBase.btn_start_live:KEThemeBtnView get() = findViewByIdCached(this,
        R.id.btn_start_live, KEThemeBtnView::class.java)

/**
 * The cast and the delegation work exactly as for the framework widgets above. The declared
 * KEThemeBtnView type only restates what the private getter already returns.
 */
val Activity.btn_start_live:KEThemeBtnView get() = (this as AndroidExtensionsBase).btn_start_live

/**
 * Reading this from a Fragment passes the Fragment itself to findViewByIdCached, not its hosting
 * Activity. Which view is found therefore depends on how that Fragment implements
 * AndroidExtensionsBase.
 */
val Fragment.btn_start_live:KEThemeBtnView get() = (this as AndroidExtensionsBase).btn_start_live

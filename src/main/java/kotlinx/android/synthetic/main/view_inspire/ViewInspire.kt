package kotlinx.android.synthetic.main.view_inspire

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Shared lookup behind both the Activity and Fragment getters, resolved through findViewByIdCached
 * so the two receivers use one code path per id. The public getters cast their receiver to
 * AndroidExtensionsBase without a check, so calling them on an Activity or Fragment that does not
 * implement it throws ClassCastException instead of returning null.
 */
private val AndroidExtensionsBase.`rl_inspire_banner`: RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_inspire_banner)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`rl_inspire_banner`: RelativeLayout
	get() = (this as AndroidExtensionsBase).`rl_inspire_banner`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`rl_inspire_banner`: RelativeLayout
	get() = (this as AndroidExtensionsBase).`rl_inspire_banner`

/**
 * The declared type is not checked against the inflated view until the value is used. If the
 * layout holding fl_controller declares a different widget class, the failure shows up as a cast
 * error at the caller, not at inflation.
 */
private val AndroidExtensionsBase.`fl_controller`: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_controller)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`fl_controller`: FrameLayout
	get() = (this as AndroidExtensionsBase).`fl_controller`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`fl_controller`: FrameLayout
	get() = (this as AndroidExtensionsBase).`fl_controller`

/**
 * iv_expand and iv_fold are separate ids with their own cached entries. Looking one up never
 * resolves the other, so each must exist in whatever layout the receiver has inflated.
 */
private val AndroidExtensionsBase.`iv_expand`: ImageView
	get() = findViewByIdCached(this, R.id.iv_expand)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`iv_expand`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_expand`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`iv_expand`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_expand`

private val AndroidExtensionsBase.`iv_fold`: ImageView
	get() = findViewByIdCached(this, R.id.iv_fold)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`iv_fold`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_fold`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`iv_fold`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_fold`

/**
 * Non-null return type: a caller gets no null check here, so reading tv_score before the layout is
 * in place, or from a receiver whose layout lacks this id, fails at the call site rather than
 * yielding an empty value.
 */
private val AndroidExtensionsBase.`tv_score`: TextView
	get() = findViewByIdCached(this, R.id.tv_score)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`tv_score`: TextView
	get() = (this as AndroidExtensionsBase).`tv_score`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`tv_score`: TextView
	get() = (this as AndroidExtensionsBase).`tv_score`

private val AndroidExtensionsBase.`tv_combo`: TextView
	get() = findViewByIdCached(this, R.id.tv_combo)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`tv_combo`: TextView
	get() = (this as AndroidExtensionsBase).`tv_combo`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`tv_combo`: TextView
	get() = (this as AndroidExtensionsBase).`tv_combo`

/**
 * The property name begins with ll_ but the declared type is ScrollView. Callers must treat it as
 * a ScrollView; casting it to LinearLayout would fail at runtime.
 */
private val AndroidExtensionsBase.`ll_inspire_detail`: ScrollView
	get() = findViewByIdCached(this, R.id.ll_inspire_detail)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`ll_inspire_detail`: ScrollView
	get() = (this as AndroidExtensionsBase).`ll_inspire_detail`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`ll_inspire_detail`: ScrollView
	get() = (this as AndroidExtensionsBase).`ll_inspire_detail`

private val AndroidExtensionsBase.`ll_detail_title_group`: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_detail_title_group)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`ll_detail_title_group`: LinearLayout
	get() = (this as AndroidExtensionsBase).`ll_detail_title_group`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`ll_detail_title_group`: LinearLayout
	get() = (this as AndroidExtensionsBase).`ll_detail_title_group`

private val AndroidExtensionsBase.`tv_detail_title`: TextView
	get() = findViewByIdCached(this, R.id.tv_detail_title)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`tv_detail_title`: TextView
	get() = (this as AndroidExtensionsBase).`tv_detail_title`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`tv_detail_title`: TextView
	get() = (this as AndroidExtensionsBase).`tv_detail_title`

private val AndroidExtensionsBase.`iv_detail_icon`: ImageView
	get() = findViewByIdCached(this, R.id.iv_detail_icon)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`iv_detail_icon`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_detail_icon`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`iv_detail_icon`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_detail_icon`

/**
 * Typed as AppCompatSeekBar, not the platform SeekBar. The view inflated under seek_bar has to be
 * that class or a subclass for this getter to succeed.
 */
private val AndroidExtensionsBase.`seek_bar`: AppCompatSeekBar
	get() = findViewByIdCached(this, R.id.seek_bar)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`seek_bar`: AppCompatSeekBar
	get() = (this as AndroidExtensionsBase).`seek_bar`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`seek_bar`: AppCompatSeekBar
	get() = (this as AndroidExtensionsBase).`seek_bar`

private val AndroidExtensionsBase.`ll_float_percent`: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_float_percent)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`ll_float_percent`: LinearLayout
	get() = (this as AndroidExtensionsBase).`ll_float_percent`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`ll_float_percent`: LinearLayout
	get() = (this as AndroidExtensionsBase).`ll_float_percent`

private val AndroidExtensionsBase.`iv_float_point`: ImageView
	get() = findViewByIdCached(this, R.id.iv_float_point)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`iv_float_point`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_float_point`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`iv_float_point`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_float_point`

/**
 * achieve_percent and target_percent are distinct TextView ids; swapping the ids between these
 * getters would silently show each value in the other's view, since both have the same type and no
 * cast would fail.
 */
private val AndroidExtensionsBase.`achieve_percent`: TextView
	get() = findViewByIdCached(this, R.id.achieve_percent)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`achieve_percent`: TextView
	get() = (this as AndroidExtensionsBase).`achieve_percent`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`achieve_percent`: TextView
	get() = (this as AndroidExtensionsBase).`achieve_percent`

private val AndroidExtensionsBase.`target_percent`: TextView
	get() = findViewByIdCached(this, R.id.target_percent)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`target_percent`: TextView
	get() = (this as AndroidExtensionsBase).`target_percent`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`target_percent`: TextView
	get() = (this as AndroidExtensionsBase).`target_percent`

private val AndroidExtensionsBase.`tv_inspire_tips`: TextView
	get() = findViewByIdCached(this, R.id.tv_inspire_tips)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`tv_inspire_tips`: TextView
	get() = (this as AndroidExtensionsBase).`tv_inspire_tips`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`tv_inspire_tips`: TextView
	get() = (this as AndroidExtensionsBase).`tv_inspire_tips`

/**
 * rival_list and rv_billboard_list are both RecyclerView lookups on different ids. Each getter
 * returns only the view for its own id, so adapters set through one never reach the other.
 */
private val AndroidExtensionsBase.`rival_list`: RecyclerView
	get() = findViewByIdCached(this, R.id.rival_list)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`rival_list`: RecyclerView
	get() = (this as AndroidExtensionsBase).`rival_list`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`rival_list`: RecyclerView
	get() = (this as AndroidExtensionsBase).`rival_list`

private val AndroidExtensionsBase.`rl_billboard_group`: RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_billboard_group)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`rl_billboard_group`: RelativeLayout
	get() = (this as AndroidExtensionsBase).`rl_billboard_group`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`rl_billboard_group`: RelativeLayout
	get() = (this as AndroidExtensionsBase).`rl_billboard_group`

private val AndroidExtensionsBase.`tv_billboard_title`: TextView
	get() = findViewByIdCached(this, R.id.tv_billboard_title)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`tv_billboard_title`: TextView
	get() = (this as AndroidExtensionsBase).`tv_billboard_title`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`tv_billboard_title`: TextView
	get() = (this as AndroidExtensionsBase).`tv_billboard_title`

/**
 * Same cast rule as every public getter in this file: the receiver must also implement
 * AndroidExtensionsBase, or the getter throws before any lookup happens.
 */
private val AndroidExtensionsBase.`iv_billboard_close`: ImageView
	get() = findViewByIdCached(this, R.id.iv_billboard_close)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`iv_billboard_close`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_billboard_close`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`iv_billboard_close`: ImageView
	get() = (this as AndroidExtensionsBase).`iv_billboard_close`

private val AndroidExtensionsBase.`rv_billboard_list`: RecyclerView
	get() = findViewByIdCached(this, R.id.rv_billboard_list)

/**
 * Returns cached View with specific id for given Activity
 */
val Activity.`rv_billboard_list`: RecyclerView
	get() = (this as AndroidExtensionsBase).`rv_billboard_list`

/**
 * Returns cached View with specific id for given Fragment
 */
val Fragment.`rv_billboard_list`: RecyclerView
	get() = (this as AndroidExtensionsBase).`rv_billboard_list`

/*
 * Exposes the views of the landscape "more" pop-up layout as read-only extension properties on
 * Activity and Fragment, so callers reach them by name instead of by id. Each view gets three
 * getters: a public one on Activity, a public one on Fragment, and a private one on
 * AndroidExtensionsBase. The two public getters cast their receiver and forward to the private
 * one, which passes the id and the expected class to findViewByIdCached. The receiver must
 * therefore implement AndroidExtensionsBase, or the cast throws ClassCastException on first
 * access.
 */
package kotlinx.android.synthetic.main.pop_window_more_landscape

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

val Activity.rl_pop_window_more_landscape: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_pop_window_more_landscape

val Fragment.rl_pop_window_more_landscape: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_pop_window_more_landscape

/**
 * Being private, this lookup is reachable only through the Activity and Fragment getters; it
 * passes the receiver, the id and the class the caller expects back.
 */
private val AndroidExtensionsBase.rl_pop_window_more_landscape: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_pop_window_more_landscape, RelativeLayout::class.java)

val Activity.rl_popupwindow_more_appraise: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_popupwindow_more_appraise

val Fragment.rl_popupwindow_more_appraise: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_popupwindow_more_appraise

private val AndroidExtensionsBase.rl_popupwindow_more_appraise: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_popupwindow_more_appraise, RelativeLayout::class.java)

/**
 * The property is typed as plain View, so callers need their own cast to reach any subclass
 * members.
 */
val Activity.v_divider_1: View
    get() = (this as AndroidExtensionsBase).v_divider_1

val Fragment.v_divider_1: View
    get() = (this as AndroidExtensionsBase).v_divider_1

private val AndroidExtensionsBase.v_divider_1: View
    get() = findViewByIdCached(this, R.id.v_divider_1, View::class.java)

val Activity.rl_popupwindow_more_background_play: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_popupwindow_more_background_play

val Fragment.rl_popupwindow_more_background_play: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_popupwindow_more_background_play

private val AndroidExtensionsBase.rl_popupwindow_more_background_play: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_popupwindow_more_background_play, RelativeLayout::class.java)

val Activity.cb_background_play: CheckBox
    get() = (this as AndroidExtensionsBase).cb_background_play

val Fragment.cb_background_play: CheckBox
    get() = (this as AndroidExtensionsBase).cb_background_play

private val AndroidExtensionsBase.cb_background_play: CheckBox
    get() = findViewByIdCached(this, R.id.cb_background_play, CheckBox::class.java)

val Activity.rl_popupwindow_more_hardware_decoder: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_popupwindow_more_hardware_decoder

val Fragment.rl_popupwindow_more_hardware_decoder: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_popupwindow_more_hardware_decoder

private val AndroidExtensionsBase.rl_popupwindow_more_hardware_decoder: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_popupwindow_more_hardware_decoder, RelativeLayout::class.java)

val Activity.cb_hareware_decorder: CheckBox
    get() = (this as AndroidExtensionsBase).cb_hareware_decorder

val Fragment.cb_hareware_decorder: CheckBox
    get() = (this as AndroidExtensionsBase).cb_hareware_decorder

private val AndroidExtensionsBase.cb_hareware_decorder: CheckBox
    get() = findViewByIdCached(this, R.id.cb_hareware_decorder, CheckBox::class.java)

/*
 * Exposes the views of the pop_window_more layout as typed properties on both Activity and
 * Fragment receivers. Each view id has one private inline getter on AndroidExtensionsBase. That
 * getter calls findViewByIdCached with the id and the expected widget class. A public Activity
 * getter and a public Fragment getter cast their receiver to AndroidExtensionsBase and delegate to
 * it. Callers therefore need an Activity or Fragment that implements AndroidExtensionsBase,
 * otherwise the cast throws ClassCastException on first access. No property has a backing field,
 * so every read goes through the lookup call again.
 */
package kotlinx.android.synthetic.main.pop_window_more

import android.app.Activity
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Being private and inline, this body is copied into the two public getters below, so the id and
 * the RelativeLayout class are stated once for both receivers.
 */
private inline val AndroidExtensionsBase.rl_pop_window_more_landscape: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_pop_window_more_landscape, RelativeLayout::class.java)
  }

/**
 * The unchecked cast means this only works on activities that implement AndroidExtensionsBase; a
 * plain Activity fails here with ClassCastException.
 */
val Activity.rl_pop_window_more_landscape: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_pop_window_more_landscape
  }

/**
 * The cast is on the Fragment itself, not its host activity, so the Fragment must implement
 * AndroidExtensionsBase.
 */
val Fragment.rl_pop_window_more_landscape: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_pop_window_more_landscape
  }

private inline val AndroidExtensionsBase.rl_popupwindow_more_share: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_popupwindow_more_share, RelativeLayout::class.java)
  }

val Activity.rl_popupwindow_more_share: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_share
  }

val Fragment.rl_popupwindow_more_share: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_share
  }

private inline val AndroidExtensionsBase.rl_popupwindow_more_appraise: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_popupwindow_more_appraise, RelativeLayout::class.java)
  }

val Activity.rl_popupwindow_more_appraise: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_appraise
  }

val Fragment.rl_popupwindow_more_appraise: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_appraise
  }

private inline val AndroidExtensionsBase.rl_popupwindow_more_background_play: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_popupwindow_more_background_play, RelativeLayout::class.java)
  }

val Activity.rl_popupwindow_more_background_play: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_background_play
  }

val Fragment.rl_popupwindow_more_background_play: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_background_play
  }

/**
 * Unlike the RelativeLayout rows around it, this lookup passes CheckBox::class.java, so callers
 * get a CheckBox-typed result without casting.
 */
private inline val AndroidExtensionsBase.cb_background_play: CheckBox
  get() {
    return findViewByIdCached(this, R.id.cb_background_play, CheckBox::class.java)
  }

val Activity.cb_background_play: CheckBox
  get() {
    return (this as AndroidExtensionsBase).cb_background_play
  }

val Fragment.cb_background_play: CheckBox
  get() {
    return (this as AndroidExtensionsBase).cb_background_play
  }

private inline val AndroidExtensionsBase.rl_popupwindow_more_hardware_decoder: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_popupwindow_more_hardware_decoder, RelativeLayout::class.java)
  }

val Activity.rl_popupwindow_more_hardware_decoder: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_hardware_decoder
  }

val Fragment.rl_popupwindow_more_hardware_decoder: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_hardware_decoder
  }

/**
 * The private helper and the two public getters below share the name cb_hareware_decorder, and the
 * public ones reach the helper by that name, so all three must be renamed together.
 */
private inline val AndroidExtensionsBase.cb_hareware_decorder: CheckBox
  get() {
    return findViewByIdCached(this, R.id.cb_hareware_decorder, CheckBox::class.java)
  }

val Activity.cb_hareware_decorder: CheckBox
  get() {
    return (this as AndroidExtensionsBase).cb_hareware_decorder
  }

val Fragment.cb_hareware_decorder: CheckBox
  get() {
    return (this as AndroidExtensionsBase).cb_hareware_decorder
  }

private inline val AndroidExtensionsBase.rl_popupwindow_more_qiyu: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_popupwindow_more_qiyu, RelativeLayout::class.java)
  }

val Activity.rl_popupwindow_more_qiyu: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_qiyu
  }

val Fragment.rl_popupwindow_more_qiyu: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_popupwindow_more_qiyu
  }

/**
 * tv_cancel is also declared in the view package for View receivers; if both packages are
 * imported, Kotlin picks the declaration by the receiver's type.
 */
private inline val AndroidExtensionsBase.tv_cancel: TextView
  get() {
    return findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)
  }

val Activity.tv_cancel: TextView
  get() {
    return (this as AndroidExtensionsBase).tv_cancel
  }

val Fragment.tv_cancel: TextView
  get() {
    return (this as AndroidExtensionsBase).tv_cancel
  }

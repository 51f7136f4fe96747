/*
 * Exposes the views of the item_vertical_live_sell_card layout as nullable extension properties on
 * Activity and Fragment. For each view, a private inline accessor on AndroidExtensionsBase calls
 * findViewByIdCached with the receiver, the R id and the expected widget class. The public
 * Activity and Fragment properties cast their receiver to AndroidExtensionsBase and read that
 * accessor. Every result is nullable, so callers must handle null with safe calls.
 */
package kotlinx.android.synthetic.main.item_vertical_live_sell_card

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Because it is private and inline, this accessor is expanded into each public getter below and
 * cannot be reached outside this file; the class argument gives the lookup its TextView type.
 */
private inline val AndroidExtensionsBase.tv_index: TextView?
  get() {
    return findViewByIdCached(this, R.id.tv_index, TextView::class.java)
  }

/**
 * Precondition: the Activity must implement AndroidExtensionsBase, or this cast throws
 * ClassCastException before any lookup runs.
 */
public val Activity.tv_index: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_index
  }

/**
 * The Fragment variant has the same rule: a Fragment that does not implement AndroidExtensionsBase
 * makes this getter throw ClassCastException.
 */
public val Fragment.tv_index: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_index
  }

private inline val AndroidExtensionsBase.iv_index: ImageView?
  get() {
    return findViewByIdCached(this, R.id.iv_index, ImageView::class.java)
  }

public val Activity.iv_index: ImageView?
  get() {

   return (this as AndroidExtensionsBase).iv_index
  }

public val Fragment.iv_index: ImageView?
  get() {

   return (this as AndroidExtensionsBase).iv_index
  }

/**
 * Each view follows the same pattern: one private lookup shared by an Activity wrapper and a
 * Fragment wrapper, differing only in id and class.
 */
private inline val AndroidExtensionsBase.ll_card_info: LinearLayout?
  get() {
    return findViewByIdCached(this, R.id.ll_card_info, LinearLayout::class.java)
  }

public val Activity.ll_card_info: LinearLayout?
  get() {

   return (this as AndroidExtensionsBase).ll_card_info
  }

public val Fragment.ll_card_info: LinearLayout?
  get() {

   return (this as AndroidExtensionsBase).ll_card_info
  }

private inline val AndroidExtensionsBase.tv_main_title: TextView?
  get() {
    return findViewByIdCached(this, R.id.tv_main_title, TextView::class.java)
  }

public val Activity.tv_main_title: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_main_title
  }

public val Fragment.tv_main_title: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_main_title
  }

private inline val AndroidExtensionsBase.tv_sub_title: TextView?
  get() {
    return findViewByIdCached(this, R.id.tv_sub_title, TextView::class.java)
  }

public val Activity.tv_sub_title: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_sub_title
  }

public val Fragment.tv_sub_title: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_sub_title
  }

private inline val AndroidExtensionsBase.tv_price: TextView?
  get() {
    return findViewByIdCached(this, R.id.tv_price, TextView::class.java)
  }

public val Activity.tv_price: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_price
  }

public val Fragment.tv_price: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_price
  }

/**
 * Declared as TextView, so the view under btn_card_click is returned through the TextView type.
 */
private inline val AndroidExtensionsBase.btn_card_click: TextView?
  get() {
    return findViewByIdCached(this, R.id.btn_card_click, TextView::class.java)
  }

public val Activity.btn_card_click: TextView?
  get() {

   return (this as AndroidExtensionsBase).btn_card_click
  }

public val Fragment.btn_card_click: TextView?
  get() {

   return (this as AndroidExtensionsBase).btn_card_click
  }

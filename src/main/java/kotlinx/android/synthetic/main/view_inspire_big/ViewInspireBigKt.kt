/*
 * Gives Activity and Fragment receivers typed access to views of one layout. For each view, a
 * private getter on AndroidExtensionsBase calls findViewByIdCached with the base object, the
 * resource id and the expected class. Two public getters then cast the Activity or Fragment to
 * AndroidExtensionsBase and read that private property. The cast is checked only at run time, so
 * the receiver must implement AndroidExtensionsBase or every read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.view_inspire_big

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * Being private, this is reachable only through the Activity and Fragment wrappers below.
 * findViewByIdCached receives the base object itself rather than a View.
 */
private val AndroidExtensionsBase.cl_background: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_background, ConstraintLayout::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase fails here with ClassCastException
 * instead of returning null.
 */
public val Activity.cl_background: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_background

/**
 * The Fragment form casts the Fragment itself, so it works only when the Fragment implements
 * AndroidExtensionsBase, whatever its host Activity does.
 */
public val Fragment.cl_background: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_background

private val AndroidExtensionsBase.iv_title_big_view: ImageView
  get() = findViewByIdCached(this, R.id.iv_title_big_view, ImageView::class.java)

public val Activity.iv_title_big_view: ImageView
  get() = (this as AndroidExtensionsBase).iv_title_big_view

public val Fragment.iv_title_big_view: ImageView
  get() = (this as AndroidExtensionsBase).iv_title_big_view

private val AndroidExtensionsBase.ll_content: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

public val Activity.ll_content: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_content

private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private val AndroidExtensionsBase.tv_score: TextView
  get() = findViewByIdCached(this, R.id.tv_score, TextView::class.java)

public val Activity.tv_score: TextView
  get() = (this as AndroidExtensionsBase).tv_score

public val Fragment.tv_score: TextView
  get() = (this as AndroidExtensionsBase).tv_score

private val AndroidExtensionsBase.tv_score_added: TextView
  get() = findViewByIdCached(this, R.id.tv_score_added, TextView::class.java)

public val Activity.tv_score_added: TextView
  get() = (this as AndroidExtensionsBase).tv_score_added

public val Fragment.tv_score_added: TextView
  get() = (this as AndroidExtensionsBase).tv_score_added

/**
 * Every view follows the same three-getter shape. Adding a view means adding a private base getter
 * plus both wrappers, all using one id and one class.
 */
private val AndroidExtensionsBase.tv_button: TextView
  get() = findViewByIdCached(this, R.id.tv_button, TextView::class.java)

public val Activity.tv_button: TextView
  get() = (this as AndroidExtensionsBase).tv_button

public val Fragment.tv_button: TextView
  get() = (this as AndroidExtensionsBase).tv_button

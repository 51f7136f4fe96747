/*
 * Gives typed, non-null access to five views of one layout through extension properties, each
 * keyed by its R.id. Every view has three properties of the same name. One is a private property
 * on AndroidExtensionsBase. The other two are public ones on Activity and Fragment, which cast the
 * receiver to AndroidExtensionsBase and call findViewByIdCached with the receiver itself, the id
 * and the expected class. An Activity or Fragment that does not implement AndroidExtensionsBase
 * fails that cast with a ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_qinzi_diary_record_result

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * Private variant: the receiver already is an AndroidExtensionsBase, so no cast is needed, and it
 * passes itself as the first argument.
 */
private val AndroidExtensionsBase.layout_submit_succuss: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_submit_succuss, ConstraintLayout::class.java)

/**
 * The Activity form passes the Activity as the lookup owner, and the class argument sets the type
 * the result is returned as, here ConstraintLayout.
 */
public val Activity.layout_submit_succuss: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_submit_succuss, ConstraintLayout::class.java)

public val Fragment.layout_submit_succuss: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_submit_succuss, ConstraintLayout::class.java)

private val AndroidExtensionsBase.iv_submit_succuss_bk: ImageView
  get() = findViewByIdCached(this, R.id.iv_submit_succuss_bk, ImageView::class.java)

public val Activity.iv_submit_succuss_bk: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_submit_succuss_bk, ImageView::class.java)

public val Fragment.iv_submit_succuss_bk: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_submit_succuss_bk, ImageView::class.java)

private val AndroidExtensionsBase.iv_result_succuss_tip_icon: ImageView
  get() = findViewByIdCached(this, R.id.iv_result_succuss_tip_icon, ImageView::class.java)

public val Activity.iv_result_succuss_tip_icon: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_result_succuss_tip_icon, ImageView::class.java)

public val Fragment.iv_result_succuss_tip_icon: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_result_succuss_tip_icon, ImageView::class.java)

private val AndroidExtensionsBase.tv_result_succuss_tip_text: TextView
  get() = findViewByIdCached(this, R.id.tv_result_succuss_tip_text, TextView::class.java)

public val Activity.tv_result_succuss_tip_text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_result_succuss_tip_text, TextView::class.java)

public val Fragment.tv_result_succuss_tip_text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_result_succuss_tip_text, TextView::class.java)

private val AndroidExtensionsBase.btn_result_succuss_confirm: Button
  get() = findViewByIdCached(this, R.id.btn_result_succuss_confirm, Button::class.java)

public val Activity.btn_result_succuss_confirm: Button
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btn_result_succuss_confirm, Button::class.java)

/**
 * Fragment form: the Fragment itself is both the cast receiver and the owner argument, so the
 * lookup runs through the Fragment's own AndroidExtensionsBase implementation, not the hosting
 * Activity's.
 */
public val Fragment.btn_result_succuss_confirm: Button
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btn_result_succuss_confirm, Button::class.java)

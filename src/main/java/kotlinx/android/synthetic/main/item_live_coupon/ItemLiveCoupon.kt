/*
 * Binds the ten views of the live coupon item layout to an Activity or Fragment, using ids from
 * the imported R class. Every view follows one pattern. A private inline getter on
 * AndroidExtensionsBase calls findViewByIdCached with the id and widget class. Public Activity and
 * Fragment getters cast their receiver to AndroidExtensionsBase and delegate to that getter.
 * Adding a view means writing all three getters with a matching id and class.
 */
package kotlinx.android.synthetic.main.item_live_coupon

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.textview.InLineExpandableTextView
import com.youdao.ydliveaddtion.R

/**
 * The RelativeLayout class literal given to findViewByIdCached fixes the return type, so if the
 * layout changes this widget's type, the class here must change with it.
 */
private inline val AndroidExtensionsBase.voucher_content_group
    get() = findViewByIdCached(this, R.id.voucher_content_group, RelativeLayout::class.java)

public val Activity.voucher_content_group
    get() = (this as AndroidExtensionsBase).voucher_content_group

/**
 * Fragment receivers are cast the same way as activities. The Fragment itself must implement
 * AndroidExtensionsBase, and its host Activity doing so is not enough to pass the cast.
 */
public val Fragment.voucher_content_group
    get() = (this as AndroidExtensionsBase).voucher_content_group

/**
 * Returned as Button, so click listeners attach without a cast.
 */
private inline val AndroidExtensionsBase.voucher_btn
    get() = findViewByIdCached(this, R.id.voucher_btn, Button::class.java)

public val Activity.voucher_btn
    get() = (this as AndroidExtensionsBase).voucher_btn

public val Fragment.voucher_btn
    get() = (this as AndroidExtensionsBase).voucher_btn

private inline val AndroidExtensionsBase.voucher_top_group
    get() = findViewByIdCached(this, R.id.voucher_top_group, RelativeLayout::class.java)

public val Activity.voucher_top_group
    get() = (this as AndroidExtensionsBase).voucher_top_group

public val Fragment.voucher_top_group
    get() = (this as AndroidExtensionsBase).voucher_top_group

/**
 * Typed as TextView rather than an image view, so only TextView members are reachable without a
 * further cast.
 */
private inline val AndroidExtensionsBase.price_icon
    get() = findViewByIdCached(this, R.id.price_icon, TextView::class.java)

public val Activity.price_icon
    get() = (this as AndroidExtensionsBase).price_icon

public val Fragment.price_icon
    get() = (this as AndroidExtensionsBase).price_icon

private inline val AndroidExtensionsBase.voucher_title
    get() = findViewByIdCached(this, R.id.voucher_title, TextView::class.java)

public val Activity.voucher_title
    get() = (this as AndroidExtensionsBase).voucher_title

public val Fragment.voucher_title
    get() = (this as AndroidExtensionsBase).voucher_title

/**
 * Like price_icon, this is a TextView, so the same typing applies.
 */
private inline val AndroidExtensionsBase.discount_icon
    get() = findViewByIdCached(this, R.id.discount_icon, TextView::class.java)

public val Activity.discount_icon
    get() = (this as AndroidExtensionsBase).discount_icon

public val Fragment.discount_icon
    get() = (this as AndroidExtensionsBase).discount_icon

private inline val AndroidExtensionsBase.voucher_description_text
    get() = findViewByIdCached(this, R.id.voucher_description_text, TextView::class.java)

public val Activity.voucher_description_text
    get() = (this as AndroidExtensionsBase).voucher_description_text

public val Fragment.voucher_description_text
    get() = (this as AndroidExtensionsBase).voucher_description_text

private inline val AndroidExtensionsBase.voucher_duration
    get() = findViewByIdCached(this, R.id.voucher_duration, TextView::class.java)

public val Activity.voucher_duration
    get() = (this as AndroidExtensionsBase).voucher_duration

public val Fragment.voucher_duration
    get() = (this as AndroidExtensionsBase).voucher_duration

/**
 * voucher_tail is the only LinearLayout here, while both groups above are RelativeLayout.
 */
private inline val AndroidExtensionsBase.voucher_tail
    get() = findViewByIdCached(this, R.id.voucher_tail, LinearLayout::class.java)

public val Activity.voucher_tail
    get() = (this as AndroidExtensionsBase).voucher_tail

public val Fragment.voucher_tail
    get() = (this as AndroidExtensionsBase).voucher_tail

/**
 * Returns the InLineExpandableTextView subclass from the UI library, so its own members are
 * reachable directly from the Activity or Fragment.
 */
private inline val AndroidExtensionsBase.voucher_scope
    get() = findViewByIdCached(this, R.id.voucher_scope, InLineExpandableTextView::class.java)

public val Activity.voucher_scope
    get() = (this as AndroidExtensionsBase).voucher_scope

public val Fragment.voucher_scope
    get() = (this as AndroidExtensionsBase).voucher_scope

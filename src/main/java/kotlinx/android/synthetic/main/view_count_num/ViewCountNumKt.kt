/*
 * Gives Activity and Fragment code typed access to the views of the count number layout through
 * extension properties. Every view ID gets three getters: a file-private one on
 * AndroidExtensionsBase, and public ones on Activity and Fragment. The public getters cast the
 * receiver to AndroidExtensionsBase and call its findViewByIdCached with the receiver itself, the
 * ID from the imported chat room R class, and the view class. They therefore work only on an
 * Activity or Fragment that is also an AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_count_num

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * Being private, this receiver form can be reached only from code in this file; it calls
 * findViewByIdCached on the receiver, passing the receiver itself as the first argument.
 */
private val AndroidExtensionsBase.lay_bg: LinearLayout
    get() = findViewByIdCached(this, R.id.lay_bg, LinearLayout::class.java)

/**
 * The cast is checked only at run time, so an Activity that is not an AndroidExtensionsBase throws
 * ClassCastException on first access instead of failing at build time.
 */
val Activity.lay_bg: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_bg, LinearLayout::class.java)

/**
 * The same cast rule as the Activity form applies, and the Fragment itself is passed as the lookup
 * owner.
 */
val Fragment.lay_bg: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_bg, LinearLayout::class.java)

private val AndroidExtensionsBase.tv_point: TextView
    get() = findViewByIdCached(this, R.id.tv_point, TextView::class.java)

val Activity.tv_point: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_point, TextView::class.java)

val Fragment.tv_point: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_point, TextView::class.java)

private val AndroidExtensionsBase.iv_x: ImageView
    get() = findViewByIdCached(this, R.id.iv_x, ImageView::class.java)

val Activity.iv_x: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_x, ImageView::class.java)

val Fragment.iv_x: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_x, ImageView::class.java)

private val AndroidExtensionsBase.iv_b: ImageView
    get() = findViewByIdCached(this, R.id.iv_b, ImageView::class.java)

val Activity.iv_b: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_b, ImageView::class.java)

val Fragment.iv_b: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_b, ImageView::class.java)

private val AndroidExtensionsBase.iv_s: ImageView
    get() = findViewByIdCached(this, R.id.iv_s, ImageView::class.java)

val Activity.iv_s: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_s, ImageView::class.java)

val Fragment.iv_s: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_s, ImageView::class.java)

private val AndroidExtensionsBase.iv_g: ImageView
    get() = findViewByIdCached(this, R.id.iv_g, ImageView::class.java)

val Activity.iv_g: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_g, ImageView::class.java)

val Fragment.iv_g: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_g, ImageView::class.java)

private val AndroidExtensionsBase.iv_add: ImageView
    get() = findViewByIdCached(this, R.id.iv_add, ImageView::class.java)

val Activity.iv_add: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_add, ImageView::class.java)

val Fragment.iv_add: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_add, ImageView::class.java)

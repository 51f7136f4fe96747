/*
 * Maps four views, an image, a container, a button title and a title, onto Activity and Fragment
 * properties. Each getter casts its receiver to AndroidExtensionsBase, which fails with
 * ClassCastException for a host that does not implement it. It then passes itself, the id from the
 * ydliveplayer R class and the expected widget class to findViewByIdCached. Nothing is held in
 * fields, so each property read repeats the lookup. The Activity and Fragment sets use the same
 * ids and types, so a change to one should be mirrored in the other.
 */
package kotlinx.android.synthetic.main.view_net_fail

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

public val Activity.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

public val Activity.ll_container: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

public val Activity.tv_btn_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_btn_title, TextView::class.java)

public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

public val Fragment.ll_container: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

public val Fragment.tv_btn_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_btn_title, TextView::class.java)

public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * These receivers are already AndroidExtensionsBase, so their getters call findViewByIdCached
 * directly without a cast.
 */
private val AndroidExtensionsBase.iv_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

private val AndroidExtensionsBase.ll_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

private val AndroidExtensionsBase.tv_btn_title: TextView
    get() = findViewByIdCached(this, R.id.tv_btn_title, TextView::class.java)

private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

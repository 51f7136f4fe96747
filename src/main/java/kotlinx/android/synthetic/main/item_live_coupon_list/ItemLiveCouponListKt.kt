/*
 * Exposes the coupon list's RecyclerView and KENetworkView on Activity and Fragment hosts. Both
 * receivers route through one private getter per view on AndroidExtensionsBase, which calls
 * findViewByIdCached with the id and class.
 */
package kotlinx.android.synthetic.main.item_live_coupon_list

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.ydliveaddtion.R

private val AndroidExtensionsBase.rv_coupons: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_coupons, RecyclerView::class.java)

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase, so
 * only such hosts may read these properties.
 */
public val Activity.rv_coupons: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_coupons

public val Fragment.rv_coupons: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_coupons

private val AndroidExtensionsBase.empty_view: KENetworkView
    get() = findViewByIdCached(this, R.id.empty_view, KENetworkView::class.java)

public val Activity.empty_view: KENetworkView
    get() = (this as AndroidExtensionsBase).empty_view

public val Fragment.empty_view: KENetworkView
    get() = (this as AndroidExtensionsBase).empty_view

/*
 * Per-View twins of the list accessors, for use on a list item's own root. Each read calls
 * KaceViewUtils.findViewById again, since the getters keep no field.
 */
package kotlinx.android.synthetic.main.item_live_coupon_list.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.ydliveaddtion.R

public val View.rv_coupons: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_coupons, RecyclerView::class.java)

public val View.empty_view: KENetworkView
    get() = KaceViewUtils.findViewById(this, R.id.empty_view, KENetworkView::class.java)

/*
 * View-scoped counterparts of the network fail and loading accessors. They start the lookup from
 * any View receiver through KaceViewUtils, so no AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.view_ydnetwork.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.network.NetLoadFailView
import com.youdao.ydliveplayer.view.network.NetLoadingView

val View.net_load_fail_view: NetLoadFailView
    get() = KaceViewUtils.findViewById(this, R.id.net_load_fail_view, NetLoadFailView::class.java)

val View.net_loading_view: NetLoadingView
    get() = KaceViewUtils.findViewById(this, R.id.net_loading_view, NetLoadingView::class.java)

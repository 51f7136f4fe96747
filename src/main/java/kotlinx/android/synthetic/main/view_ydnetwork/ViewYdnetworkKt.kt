/*
 * Exposes the network fail and loading views to Activity and Fragment code. Each public getter
 * casts its receiver to AndroidExtensionsBase and reuses a private inline getter, which calls
 * findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.view_ydnetwork

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.network.NetLoadFailView
import com.youdao.ydliveplayer.view.network.NetLoadingView

private inline val AndroidExtensionsBase.net_load_fail_view: NetLoadFailView
    get() = findViewByIdCached(this, R.id.net_load_fail_view, NetLoadFailView::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here.
 */
val Activity.net_load_fail_view: NetLoadFailView
    get() = (this as AndroidExtensionsBase).net_load_fail_view

val Fragment.net_load_fail_view: NetLoadFailView
    get() = (this as AndroidExtensionsBase).net_load_fail_view

private inline val AndroidExtensionsBase.net_loading_view: NetLoadingView
    get() = findViewByIdCached(this, R.id.net_loading_view, NetLoadingView::class.java)

val Activity.net_loading_view: NetLoadingView
    get() = (this as AndroidExtensionsBase).net_loading_view

val Fragment.net_loading_view: NetLoadingView
    get() = (this as AndroidExtensionsBase).net_loading_view

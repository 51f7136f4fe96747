/*
 * Gives an Activity typed properties for a list, a network view and a toolbar. Each one casts the
 * Activity to AndroidExtensionsBase and looks the id up through findViewByIdCached. Unlike the
 * other two layout files here, this file declares no Fragment versions.
 */
package kotlinx.android.synthetic.main.activity_oral_practice

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.ydtiku.R
import com.youdao.ydtoolbar.YDToolBar

/**
 * The oral practice screen's views: cached lookups through the host (which implements
 * AndroidExtensions).
 */
private val AndroidExtensionsBase.`content_list`: RecyclerView
    get() = this.findViewByIdCached(this, R.id.content_list, androidx.recyclerview.widget.RecyclerView::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException.
 */
public val Activity.`content_list`: RecyclerView
    get() = (this as AndroidExtensionsBase).`content_list`

private val AndroidExtensionsBase.`network_view`: KENetworkView
    get() = this.findViewByIdCached(this, R.id.network_view, com.youdao.keuirepos.neterror.KENetworkView::class.java)

public val Activity.`network_view`: KENetworkView
    get() = (this as AndroidExtensionsBase).`network_view`

/**
 * The toolbar is looked up as YDToolBar, the declared type, so its own methods are reachable
 * directly.
 */
private val AndroidExtensionsBase.`toolbar`: YDToolBar
    get() = this.findViewByIdCached(this, R.id.toolbar, com.youdao.ydtoolbar.YDToolBar::class.java)

public val Activity.`toolbar`: YDToolBar
    get() = (this as AndroidExtensionsBase).`toolbar`

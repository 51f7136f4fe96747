/*
 * Binds the ids of the question layout to typed properties on Activity and Fragment, from the
 * container and toolbar through the index, count and timer widgets to the pager and network view.
 * Every entry follows one pattern of three declarations. A private inline AndroidExtensionsBase
 * property calls findViewByIdCached with the id and class token, and public Activity and Fragment
 * getters cast their receiver to AndroidExtensionsBase and read it. The cast is a precondition: a
 * receiver without that interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_live_question

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.network.YDNetworkView
import com.youdao.ydtoolbar.YDToolBar

/**
 * This is typed LinearLayout, so changing the widget in the layout means changing both the
 * property type and the class token.
 */
private inline val AndroidExtensionsBase.container: LinearLayout
    get() = findViewByIdCached(this, R.id.container, LinearLayout::class.java)

public val Activity.container: LinearLayout
    get() = (this as AndroidExtensionsBase).container

public val Fragment.container: LinearLayout
    get() = (this as AndroidExtensionsBase).container

/**
 * The id here is ydtoolbar, not the toolbar id used by the web layout, and it resolves against the
 * imported player R class.
 */
private inline val AndroidExtensionsBase.ydtoolbar: YDToolBar
    get() = findViewByIdCached(this, R.id.ydtoolbar, YDToolBar::class.java)

public val Activity.ydtoolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).ydtoolbar

public val Fragment.ydtoolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).ydtoolbar

private inline val AndroidExtensionsBase.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

public val Activity.rl_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top

public val Fragment.rl_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top

/**
 * tv_index and tv_count are separate TextView lookups, and each read runs its own getter.
 */
private inline val AndroidExtensionsBase.tv_index: TextView
    get() = findViewByIdCached(this, R.id.tv_index, TextView::class.java)

public val Activity.tv_index: TextView
    get() = (this as AndroidExtensionsBase).tv_index

public val Fragment.tv_index: TextView
    get() = (this as AndroidExtensionsBase).tv_index

/**
 * Declared as plain View, so only View members are reachable without a further cast.
 */
private inline val AndroidExtensionsBase.v_divider_vertical: View
    get() = findViewByIdCached(this, R.id.v_divider_vertical, View::class.java)

public val Activity.v_divider_vertical: View
    get() = (this as AndroidExtensionsBase).v_divider_vertical

public val Fragment.v_divider_vertical: View
    get() = (this as AndroidExtensionsBase).v_divider_vertical

private inline val AndroidExtensionsBase.tv_count: TextView
    get() = findViewByIdCached(this, R.id.tv_count, TextView::class.java)

public val Activity.tv_count: TextView
    get() = (this as AndroidExtensionsBase).tv_count

public val Fragment.tv_count: TextView
    get() = (this as AndroidExtensionsBase).tv_count

private inline val AndroidExtensionsBase.tv_timer: TextView
    get() = findViewByIdCached(this, R.id.tv_timer, TextView::class.java)

public val Activity.tv_timer: TextView
    get() = (this as AndroidExtensionsBase).tv_timer

public val Fragment.tv_timer: TextView
    get() = (this as AndroidExtensionsBase).tv_timer

/**
 * iv_timer is an ImageView with its own id, separate from the tv_timer TextView above.
 */
private inline val AndroidExtensionsBase.iv_timer: ImageView
    get() = findViewByIdCached(this, R.id.iv_timer, ImageView::class.java)

public val Activity.iv_timer: ImageView
    get() = (this as AndroidExtensionsBase).iv_timer

public val Fragment.iv_timer: ImageView
    get() = (this as AndroidExtensionsBase).iv_timer

/**
 * This is the androidx.viewpager ViewPager imported above, and the class token must name that same
 * class.
 */
private inline val AndroidExtensionsBase.view_pager: ViewPager
    get() = findViewByIdCached(this, R.id.view_pager, ViewPager::class.java)

public val Activity.view_pager: ViewPager
    get() = (this as AndroidExtensionsBase).view_pager

public val Fragment.view_pager: ViewPager
    get() = (this as AndroidExtensionsBase).view_pager

private inline val AndroidExtensionsBase.nv_net_work: YDNetworkView
    get() = findViewByIdCached(this, R.id.nv_net_work, YDNetworkView::class.java)

public val Activity.nv_net_work: YDNetworkView
    get() = (this as AndroidExtensionsBase).nv_net_work

public val Fragment.nv_net_work: YDNetworkView
    get() = (this as AndroidExtensionsBase).nv_net_work

/*
 * Exposes three views of this popup layout (a title TextView, a divider View and a RecyclerView)
 * as properties on Activity and Fragment. Each getter passes the receiver, the resource id and the
 * expected class to findViewByIdCached. The Activity and Fragment getters first cast the receiver
 * to AndroidExtensionsBase, so they only work on hosts that implement it.
 */
package kotlinx.android.synthetic.main.view_vertical_live_banned_popup

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.tv_title_left: TextView
    get() = findViewByIdCached(this, R.id.tv_title_left, TextView::class.java)

/**
 * If the Activity does not implement AndroidExtensionsBase, the cast throws ClassCastException.
 * The getter has no backing field, so findViewByIdCached is called on every read.
 */
val Activity.tv_title_left: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_left, TextView::class.java)

val Fragment.tv_title_left: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_left, TextView::class.java)

private val AndroidExtensionsBase.horizontal_divider: View
    get() = findViewByIdCached(this, R.id.horizontal_divider, View::class.java)

val Activity.horizontal_divider: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.horizontal_divider, View::class.java)

val Fragment.horizontal_divider: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.horizontal_divider, View::class.java)

private val AndroidExtensionsBase.rv_data_list: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_data_list, RecyclerView::class.java)

val Activity.rv_data_list: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_data_list, RecyclerView::class.java)

val Fragment.rv_data_list: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_data_list, RecyclerView::class.java)

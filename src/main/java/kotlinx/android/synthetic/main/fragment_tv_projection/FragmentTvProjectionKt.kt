/*
 * Gives activities and fragments typed access to the views of one layout: a toolbar, a scroll
 * view, status and hint texts, search panels, a device list and a progress circle. Each view has a
 * private inline getter on AndroidExtensionsBase. That getter passes the view's id and expected
 * class to findViewByIdCached. Each view also has public Activity and Fragment getters that cast
 * their receiver to AndroidExtensionsBase and delegate to the private getter. The cast is only
 * checked when the property is read, so a receiver that does not implement AndroidExtensionsBase
 * throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.fragment_tv_projection

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.cast.R
import com.youdao.ydtoolbar.YDToolBar

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches looked-up views.
private inline val AndroidExtensionsBase.toolbar: YDToolBar
    get() = findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

/**
 * The public getter adds only the cast, so the id and class for the toolbar are stated once, in
 * the private getter above.
 */
public val Activity.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * The cast applies to the Fragment object itself, not its host activity, so it is the fragment
 * class that must implement AndroidExtensionsBase.
 */
public val Fragment.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * The class argument fixes the static type of the result, so callers get a NestedScrollView with
 * no cast of their own.
 */
private inline val AndroidExtensionsBase.scroll_view: NestedScrollView
    get() = findViewByIdCached(this, R.id.scroll_view, NestedScrollView::class.java)

public val Activity.scroll_view: NestedScrollView
    get() = (this as AndroidExtensionsBase).scroll_view

public val Fragment.scroll_view: NestedScrollView
    get() = (this as AndroidExtensionsBase).scroll_view

private inline val AndroidExtensionsBase.tv_status: TextView
    get() = findViewByIdCached(this, R.id.tv_status, TextView::class.java)

public val Activity.tv_status: TextView
    get() = (this as AndroidExtensionsBase).tv_status

public val Fragment.tv_status: TextView
    get() = (this as AndroidExtensionsBase).tv_status

/**
 * Since the private getters are inline, each public getter holds the findViewByIdCached call
 * directly and adds no extra call.
 */
private inline val AndroidExtensionsBase.lay_search_devices: RelativeLayout
    get() = findViewByIdCached(this, R.id.lay_search_devices, RelativeLayout::class.java)

public val Activity.lay_search_devices: RelativeLayout
    get() = (this as AndroidExtensionsBase).lay_search_devices

public val Fragment.lay_search_devices: RelativeLayout
    get() = (this as AndroidExtensionsBase).lay_search_devices

private inline val AndroidExtensionsBase.tv_scan_txt: TextView
    get() = findViewByIdCached(this, R.id.tv_scan_txt, TextView::class.java)

public val Activity.tv_scan_txt: TextView
    get() = (this as AndroidExtensionsBase).tv_scan_txt

public val Fragment.tv_scan_txt: TextView
    get() = (this as AndroidExtensionsBase).tv_scan_txt

/**
 * RecyclerView here is the androidx class imported above, and it is the type the lookup is asked
 * to return for rv_devices.
 */
private inline val AndroidExtensionsBase.rv_devices: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_devices, RecyclerView::class.java)

public val Activity.rv_devices: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_devices

public val Fragment.rv_devices: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_devices

private inline val AndroidExtensionsBase.progress_circle: ProgressBar
    get() = findViewByIdCached(this, R.id.progress_circle, ProgressBar::class.java)

public val Activity.progress_circle: ProgressBar
    get() = (this as AndroidExtensionsBase).progress_circle

public val Fragment.progress_circle: ProgressBar
    get() = (this as AndroidExtensionsBase).progress_circle

/**
 * lay_search_fail is typed as LinearLayout, while lay_search_devices above is a RelativeLayout.
 * Each property's class must match its own view's declared type.
 */
private inline val AndroidExtensionsBase.lay_search_fail: LinearLayout
    get() = findViewByIdCached(this, R.id.lay_search_fail, LinearLayout::class.java)

public val Activity.lay_search_fail: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_search_fail

public val Fragment.lay_search_fail: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_search_fail

private inline val AndroidExtensionsBase.tv_refresh: TextView
    get() = findViewByIdCached(this, R.id.tv_refresh, TextView::class.java)

public val Activity.tv_refresh: TextView
    get() = (this as AndroidExtensionsBase).tv_refresh

public val Fragment.tv_refresh: TextView
    get() = (this as AndroidExtensionsBase).tv_refresh

/**
 * The pattern is the same for every view: one private cached lookup plus two thin public getters.
 * A new view needs all three entries with a matching id and class.
 */
private inline val AndroidExtensionsBase.tv_show_guide: TextView
    get() = findViewByIdCached(this, R.id.tv_show_guide, TextView::class.java)

public val Activity.tv_show_guide: TextView
    get() = (this as AndroidExtensionsBase).tv_show_guide

public val Fragment.tv_show_guide: TextView
    get() = (this as AndroidExtensionsBase).tv_show_guide

private inline val AndroidExtensionsBase.tv_hint_title: TextView
    get() = findViewByIdCached(this, R.id.tv_hint_title, TextView::class.java)

public val Activity.tv_hint_title: TextView
    get() = (this as AndroidExtensionsBase).tv_hint_title

public val Fragment.tv_hint_title: TextView
    get() = (this as AndroidExtensionsBase).tv_hint_title

/**
 * Like every getter in the file, reading tv_projection_hint on an object that does not implement
 * AndroidExtensionsBase fails at the cast, before any view lookup is made.
 */
private inline val AndroidExtensionsBase.tv_projection_hint: TextView
    get() = findViewByIdCached(this, R.id.tv_projection_hint, TextView::class.java)

public val Activity.tv_projection_hint: TextView
    get() = (this as AndroidExtensionsBase).tv_projection_hint

public val Fragment.tv_projection_hint: TextView
    get() = (this as AndroidExtensionsBase).tv_projection_hint

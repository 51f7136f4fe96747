/*
 * Exposes the views of the TV projection layout as typed extension properties on View, so code
 * holding the inflated root can read them directly. Each getter passes its receiver, an R.id
 * constant and a class token to KaceViewUtils.findViewById. Extension properties have no backing
 * field, so that lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.fragment_tv_projection.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.course.cast.R
import com.youdao.ydtoolbar.YDToolBar

val View.toolbar: YDToolBar
        get() = KaceViewUtils.findViewById(this, R.id.toolbar, YDToolBar::class.java)
val View.scroll_view: NestedScrollView
        get() = KaceViewUtils.findViewById(this, R.id.scroll_view, NestedScrollView::class.java)
val View.tv_status: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_status, TextView::class.java)
val View.lay_search_devices: RelativeLayout
        get() = KaceViewUtils.findViewById(this, R.id.lay_search_devices, RelativeLayout::class.java)
val View.tv_scan_txt: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_scan_txt, TextView::class.java)
/**
 * All getters here share one pattern, and only the id and the class token differ. Changing a
 * view's type in the layout means changing both the declared type and the class argument, or the
 * two will disagree.
 */
val View.rv_devices: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.rv_devices, RecyclerView::class.java)
val View.progress_circle: ProgressBar
        get() = KaceViewUtils.findViewById(this, R.id.progress_circle, ProgressBar::class.java)
val View.lay_search_fail: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.lay_search_fail, LinearLayout::class.java)
val View.tv_refresh: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refresh, TextView::class.java)
val View.tv_show_guide: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_show_guide, TextView::class.java)
val View.tv_hint_title: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_hint_title, TextView::class.java)
val View.tv_projection_hint: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_projection_hint, TextView::class.java)

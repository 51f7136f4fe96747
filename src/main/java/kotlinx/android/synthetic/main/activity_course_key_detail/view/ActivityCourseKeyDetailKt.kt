/*
 * Mirrors the three properties above on any View receiver, for code that holds the inflated view
 * rather than its Activity or Fragment. Each read calls KaceViewUtils.findViewById afresh with the
 * receiver, the id from com.youdao.course.emphasis.R and the expected class.
 */
package kotlinx.android.synthetic.main.activity_course_key_detail.view

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.youdao.ydtoolbar.YDToolBar

public val android.view.View.toolbar: YDToolBar
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.course.emphasis.R.id.toolbar,
    YDToolBar::class.java)

public val android.view.View.swipe_refresh: SwipeRefreshLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.course.emphasis.R.id.swipe_refresh,
            SwipeRefreshLayout::class.java)

public val android.view.View.rv_course_key_detail: RecyclerView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.course.emphasis.R.id.rv_course_key_detail,
    RecyclerView::class.java)

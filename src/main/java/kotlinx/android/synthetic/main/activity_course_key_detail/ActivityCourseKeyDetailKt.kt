/*
 * Gives an Activity or Fragment typed access to three views of one layout (a YDToolBar, a
 * SwipeRefreshLayout and a RecyclerView), identified through com.youdao.course.emphasis.R. Every
 * public getter casts its receiver to AndroidExtensionsBase and hands that base, the id and the
 * wanted class to findViewByIdCached. Private twins make the same call on a receiver that already
 * has that type. The toolbar property here has the same name, id and type as the one in the course
 * key list package, so either import leads to an identical lookup.
 */
package kotlinx.android.synthetic.main.activity_course_key_detail

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.youdao.ydtoolbar.YDToolBar

private val com.kanyun.kace.AndroidExtensionsBase.toolbar: YDToolBar
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.toolbar, YDToolBar::class.java)

public val android.app.Activity.toolbar: YDToolBar
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.toolbar, YDToolBar::class.java)
    }

public val androidx.fragment.app.Fragment.toolbar: YDToolBar
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.toolbar, YDToolBar::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.swipe_refresh: SwipeRefreshLayout
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.swipe_refresh,
    SwipeRefreshLayout::class.java)

public val android.app.Activity.swipe_refresh: SwipeRefreshLayout
    get() {
        // This throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
        // The class argument must stay in step with the declared SwipeRefreshLayout return type.
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.swipe_refresh,
                SwipeRefreshLayout::class.java)
    }

public val androidx.fragment.app.Fragment.swipe_refresh: SwipeRefreshLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.swipe_refresh,
                SwipeRefreshLayout::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.rv_course_key_detail: RecyclerView
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.rv_course_key_detail,
    RecyclerView::class.java)

public val android.app.Activity.rv_course_key_detail: RecyclerView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.rv_course_key_detail,
                RecyclerView::class.java)
    }

public val androidx.fragment.app.Fragment.rv_course_key_detail: RecyclerView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.rv_course_key_detail,
                RecyclerView::class.java)
    }

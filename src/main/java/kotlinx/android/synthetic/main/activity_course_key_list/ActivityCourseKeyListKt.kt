/*
 * Lets an Activity or Fragment reach seven views of one layout by name, each typed as the class
 * passed to the lookup, with ids from com.youdao.course.emphasis.R. Public getters cast their
 * receiver to AndroidExtensionsBase and call findViewByIdCached on it. Private twins skip the cast
 * because their receiver already has that type. No reference is held in this file, so repeated
 * reads of a property repeat both the cast and the lookup.
 */
package kotlinx.android.synthetic.main.activity_course_key_list

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.youdao.course.emphasis.common.CourseKeyListRecyclerView
import com.youdao.ydtoolbar.YDToolBar

/**
 * This has the same id and type as the toolbar in the detail package, so importing from either
 * package gives an identical lookup.
 */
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

/**
 * The property is typed as CourseKeyListRecyclerView rather than RecyclerView, so callers reach
 * that class's own members without a further cast.
 */
private val com.kanyun.kace.AndroidExtensionsBase.rv_course_key_list: CourseKeyListRecyclerView
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.rv_course_key_list,
    CourseKeyListRecyclerView::class.java)

public val android.app.Activity.rv_course_key_list: CourseKeyListRecyclerView
    get() {
        // The cast throws ClassCastException for an Activity that does not implement
        // AndroidExtensionsBase, and no lookup runs in that case.
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.rv_course_key_list,
                CourseKeyListRecyclerView::class.java)
    }

public val androidx.fragment.app.Fragment.rv_course_key_list: CourseKeyListRecyclerView
    get() {
        // For a Fragment, the fragment object itself must implement AndroidExtensionsBase; the
        // host activity is never consulted by this cast.
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.rv_course_key_list,
                CourseKeyListRecyclerView::class.java)
    }

/**
 * This id is read as a RelativeLayout whatever its prefix suggests. If the layout changes the
 * view's class, the return type and the class argument must change together in all three getters.
 */
private val com.kanyun.kace.AndroidExtensionsBase.ll_no_key_course: RelativeLayout
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.ll_no_key_course, RelativeLayout::class.java)

public val android.app.Activity.ll_no_key_course: RelativeLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.ll_no_key_course, RelativeLayout::class.java)
    }

public val androidx.fragment.app.Fragment.ll_no_key_course: RelativeLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.ll_no_key_course, RelativeLayout::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.iv_no_course: ImageView
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.iv_no_course, ImageView::class.java)

public val android.app.Activity.iv_no_course: ImageView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.iv_no_course, ImageView::class.java)
    }

public val androidx.fragment.app.Fragment.iv_no_course: ImageView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.iv_no_course, ImageView::class.java)
    }

/**
 * rl_no_network and iv_no_network follow the same three-receiver pattern with their own ids.
 * Changing either view's type means editing the return type and the class argument in each of its
 * three getters.
 */
private val com.kanyun.kace.AndroidExtensionsBase.rl_no_network: RelativeLayout
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.rl_no_network, RelativeLayout::class.java)

public val android.app.Activity.rl_no_network: RelativeLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.rl_no_network, RelativeLayout::class.java)
    }

public val androidx.fragment.app.Fragment.rl_no_network: RelativeLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.rl_no_network, RelativeLayout::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.iv_no_network: ImageView
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.iv_no_network, ImageView::class.java)

public val android.app.Activity.iv_no_network: ImageView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.iv_no_network, ImageView::class.java)
    }

public val androidx.fragment.app.Fragment.iv_no_network: ImageView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.iv_no_network, ImageView::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.tv_reload: TextView
    get() = this.findViewByIdCached(this, com.youdao.course.emphasis.R.id.tv_reload, TextView::class.java)

/**
 * Like every public getter here, each read of tv_reload repeats the cast and the
 * findViewByIdCached call, because the file keeps no reference of its own.
 */
public val android.app.Activity.tv_reload: TextView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.tv_reload, TextView::class.java)
    }

public val androidx.fragment.app.Fragment.tv_reload: TextView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.course.emphasis.R.id.tv_reload, TextView::class.java)
    }

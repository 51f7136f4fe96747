package kotlinx.android.synthetic.main.view_key_lesson_section

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.emphasis.R

/**
 * Gets the cached view by the id of R.id.view_top.
 */
private inline val AndroidExtensionsBase.view_top: View
  get() = findViewByIdCached(this, R.id.view_top, View::class.java)

/**
 * Gets the view by the id of R.id.view_top.
 */
val Activity.view_top: View
  get() = (this as AndroidExtensionsBase).view_top

/**
 * Gets the view by the id of R.id.view_top.
 */
val Fragment.view_top: View
  get()  {
    // The cast throws ClassCastException if this Fragment does not implement
    // AndroidExtensionsBase. Only then can findViewByIdCached reuse a view already found for
    // R.id.view_top instead of searching again.
    return (this as AndroidExtensionsBase).view_top
}

/**
 * Gets the cached view by the id of R.id.view_divider.
 */
private inline val AndroidExtensionsBase.view_divider: View
  get() = findViewByIdCached(this, R.id.view_divider, View::class.java)

/**
 * Gets the view by the id of R.id.view_divider.
 */
val Activity.view_divider: View
  get() = (this as AndroidExtensionsBase).view_divider

/**
 * Gets the view by the id of R.id.view_divider.
 */
val Fragment.view_divider: View
  get()  {
    // Same cast requirement as view_top. This getter sits in a different package from the
    // view_divider getters of the other layouts, so the import picks which layout's getter is
    // used.
    return (this as AndroidExtensionsBase).view_divider
}

/**
 * Gets the cached view by the id of R.id.rl_key_course_section.
 */
private inline val AndroidExtensionsBase.rl_key_course_section: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_key_course_section, RelativeLayout::class.java)

/**
 * Gets the view by the id of R.id.rl_key_course_section.
 */
val Activity.rl_key_course_section: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_key_course_section

/**
 * Gets the view by the id of R.id.rl_key_course_section.
 */
val Fragment.rl_key_course_section: RelativeLayout
  get()  {
    // Same cast. The view with id rl_key_course_section must be a RelativeLayout for the typed
    // lookup to match.
    return (this as AndroidExtensionsBase).rl_key_course_section
}

/**
 * Gets the cached view by the id of R.id.iv_arrow.
 */
private inline val AndroidExtensionsBase.iv_arrow: ImageView
  get() = findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

/**
 * Gets the view by the id of R.id.iv_arrow.
 */
val Activity.iv_arrow: ImageView
  get() = (this as AndroidExtensionsBase).iv_arrow

/**
 * Gets the view by the id of R.id.iv_arrow.
 */
val Fragment.iv_arrow: ImageView
  get()  {
    // Same cast and cached lookup. The view with id iv_arrow must be an ImageView.
    return (this as AndroidExtensionsBase).iv_arrow
}

/**
 * Gets the cached view by the id of R.id.tv_key_course_section.
 */
private inline val AndroidExtensionsBase.tv_key_course_section: TextView
  get() = findViewByIdCached(this, R.id.tv_key_course_section, TextView::class.java)

/**
 * Gets the view by the id of R.id.tv_key_course_section.
 */
val Activity.tv_key_course_section: TextView
  get() = (this as AndroidExtensionsBase).tv_key_course_section

/**
 * Gets the view by the id of R.id.tv_key_course_section.
 */
val Fragment.tv_key_course_section: TextView
  get()  {
    // Same cast and cached lookup. The view with id tv_key_course_section must be a TextView.
    return (this as AndroidExtensionsBase).tv_key_course_section
}

package kotlinx.android.synthetic.main.view_key_lesson_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.emphasis.R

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
    // The cast throws ClassCastException unless this Fragment also implements
    // AndroidExtensionsBase. The lookup then goes through findViewByIdCached, keyed by this
    // receiver and R.id.view_divider.
    return (this as AndroidExtensionsBase).view_divider
}

/**
 * Gets the cached view by the id of R.id.tv_begin_time.
 */
private inline val AndroidExtensionsBase.tv_begin_time: TextView
  get() = findViewByIdCached(this, R.id.tv_begin_time, TextView::class.java)

/**
 * Gets the view by the id of R.id.tv_begin_time.
 */
val Activity.tv_begin_time: TextView
  get() = (this as AndroidExtensionsBase).tv_begin_time

/**
 * Gets the view by the id of R.id.tv_begin_time.
 */
val Fragment.tv_begin_time: TextView
  get()  {
    // Same cast as for view_divider. The cached lookup is typed as TextView, so the view with id
    // tv_begin_time must be a TextView or a subclass of it.
    return (this as AndroidExtensionsBase).tv_begin_time
}

/**
 * Gets the cached view by the id of R.id.tv_key_title.
 */
private inline val AndroidExtensionsBase.tv_key_title: TextView
  get() = findViewByIdCached(this, R.id.tv_key_title, TextView::class.java)

/**
 * Gets the view by the id of R.id.tv_key_title.
 */
val Activity.tv_key_title: TextView
  get() = (this as AndroidExtensionsBase).tv_key_title

/**
 * Gets the view by the id of R.id.tv_key_title.
 */
val Fragment.tv_key_title: TextView
  get()  {
    // Same cast and cached lookup. The result is typed non-null, so callers do no null check
    // before using tv_key_title.
    return (this as AndroidExtensionsBase).tv_key_title
}

/**
 * Gets the cached view by the id of R.id.iv_key_star.
 */
private inline val AndroidExtensionsBase.iv_key_star: ImageView
  get() = findViewByIdCached(this, R.id.iv_key_star, ImageView::class.java)

/**
 * Gets the view by the id of R.id.iv_key_star.
 */
val Activity.iv_key_star: ImageView
  get() = (this as AndroidExtensionsBase).iv_key_star

/**
 * Gets the view by the id of R.id.iv_key_star.
 */
val Fragment.iv_key_star: ImageView
  get()  {
    // Same cast and cached lookup. The view with id iv_key_star must be an ImageView for the typed
    // lookup to match.
    return (this as AndroidExtensionsBase).iv_key_star
}

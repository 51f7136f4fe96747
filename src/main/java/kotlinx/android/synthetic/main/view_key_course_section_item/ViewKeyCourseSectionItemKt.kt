/*
 * Maps the six ids of the view_key_course_section_item layout to typed, nullable properties on
 * Activity and Fragment. Each lookup lives once in a private inline property on
 * AndroidExtensionsBase that calls findViewByIdCached with the R.id and target class. The public
 * Activity and Fragment getters cast their receiver to that base and read the inline property, so
 * its body is copied into each caller. A receiver that is not an AndroidExtensionsBase fails the
 * cast with ClassCastException rather than yielding null.
 */
package kotlinx.android.synthetic.main.view_key_course_section_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.emphasis.R

/**
 * Typed as plain View, so callers get no widget-specific API from view_top or view_divider.
 */
private inline val AndroidExtensionsBase.view_top: View?
    get() = findViewByIdCached(this, R.id.view_top, View::class.java)
private inline val AndroidExtensionsBase.view_divider: View?
    get() = findViewByIdCached(this, R.id.view_divider, View::class.java)
private inline val AndroidExtensionsBase.rl_key_course_section: RelativeLayout?
    get() = findViewByIdCached(this, R.id.rl_key_course_section, RelativeLayout::class.java)
private inline val AndroidExtensionsBase.iv_remind: ImageView?
    get() = findViewByIdCached(this, R.id.iv_remind, ImageView::class.java)
private inline val AndroidExtensionsBase.iv_arrow: ImageView?
    get() = findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)
private inline val AndroidExtensionsBase.tv_key_course_section: TextView?
    get() = findViewByIdCached(this, R.id.tv_key_course_section, TextView::class.java)

/**
 * Activity and Fragment each get their own public property of the same name, and the two sets
 * differ only in receiver type.
 */
val Activity.view_top: View?
    get() = (this as AndroidExtensionsBase).view_top
val Activity.view_divider: View?
    get() = (this as AndroidExtensionsBase).view_divider
val Activity.rl_key_course_section: RelativeLayout?
    get() = (this as AndroidExtensionsBase).rl_key_course_section
val Activity.iv_remind: ImageView?
    get() = (this as AndroidExtensionsBase).iv_remind
val Activity.iv_arrow: ImageView?
    get() = (this as AndroidExtensionsBase).iv_arrow
val Activity.tv_key_course_section: TextView?
    get() = (this as AndroidExtensionsBase).tv_key_course_section
val Fragment.view_top: View?
    get() = (this as AndroidExtensionsBase).view_top
val Fragment.view_divider: View?
    get() = (this as AndroidExtensionsBase).view_divider
val Fragment.rl_key_course_section: RelativeLayout?
    get() = (this as AndroidExtensionsBase).rl_key_course_section
val Fragment.iv_remind: ImageView?
    get() = (this as AndroidExtensionsBase).iv_remind
val Fragment.iv_arrow: ImageView?
    get() = (this as AndroidExtensionsBase).iv_arrow
val Fragment.tv_key_course_section: TextView?
    get() = (this as AndroidExtensionsBase).tv_key_course_section

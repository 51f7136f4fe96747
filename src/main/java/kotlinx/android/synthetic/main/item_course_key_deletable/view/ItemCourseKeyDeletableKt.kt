/*
 * Declares the same three course-key item views as View extensions, so an inflated row can be
 * searched without an Activity or Fragment. Each read calls KaceViewUtils.findViewById with that
 * row as the receiver.
 */
package kotlinx.android.synthetic.main.item_course_key_deletable.view

import android.view.View
import android.widget.Button

import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.layout.SwipeMenuLayout

public val View.lay_swipe: SwipeMenuLayout
  get() = KaceViewUtils.findViewById<SwipeMenuLayout>(this, com.youdao.course.emphasis.R.id.lay_swipe)

public val View.layout_course_key_section: View
  get() = KaceViewUtils.findViewById<View>(this, com.youdao.course.emphasis.R.id.layout_course_key_section)

public val View.btn_delete: Button
  get() = KaceViewUtils.findViewById<Button>(this, com.youdao.course.emphasis.R.id.btn_delete)

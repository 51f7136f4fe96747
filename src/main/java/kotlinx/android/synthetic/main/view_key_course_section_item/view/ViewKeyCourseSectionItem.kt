package kotlinx.android.synthetic.main.view_key_course_section_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.course.emphasis.R

/**
 * Gets the view by the id of R.id.view_top.
 */
val View.view_top: View
  get() = KaceViewUtils.findViewById(this, R.id.view_top, View::class.java)

/**
 * Gets the view by the id of R.id.view_divider.
 */
val View.view_divider: View
  get() = KaceViewUtils.findViewById(this, R.id.view_divider, View::class.java)

/**
 * Gets the view by the id of R.id.rl_key_course_section.
 */
val View.rl_key_course_section: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_key_course_section, RelativeLayout::class.java)

/**
 * Gets the view by the id of R.id.iv_remind.
 */
val View.iv_remind: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_remind, ImageView::class.java)

/**
 * Gets the view by the id of R.id.iv_arrow.
 */
val View.iv_arrow: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_arrow, ImageView::class.java)

/**
 * Gets the view by the id of R.id.tv_key_course_section.
 */
val View.tv_key_course_section: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_key_course_section, TextView::class.java)

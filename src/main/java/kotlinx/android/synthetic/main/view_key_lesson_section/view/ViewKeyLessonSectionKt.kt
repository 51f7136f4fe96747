/*
 * Exposes five children of a key-lesson-section layout as typed properties on any View; each read
 * looks up the ID beneath the receiver through KaceViewUtils.findViewById with the expected class,
 * so the receiver must already contain that inflated layout.
 */
package kotlinx.android.synthetic.main.view_key_lesson_section.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.course.emphasis.R

val View.view_top: View
  get() = KaceViewUtils.findViewById(this, R.id.view_top, View::class.java)

val View.view_divider: View
  get() = KaceViewUtils.findViewById(this, R.id.view_divider, View::class.java)

val View.rl_key_course_section: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_key_course_section, RelativeLayout::class.java)

val View.iv_arrow: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_arrow, ImageView::class.java)

val View.tv_key_course_section: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_key_course_section, TextView::class.java)

package kotlinx.android.synthetic.main.view_key_lesson_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.course.emphasis.R

/**
 * Gets the view by the id of R.id.view_divider.
 */
val View.view_divider: View
  get() = KaceViewUtils.findViewById(this, R.id.view_divider, View::class.java)

/**
 * Gets the view by the id of R.id.tv_begin_time.
 */
val View.tv_begin_time: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_begin_time, TextView::class.java)

/**
 * Gets the view by the id of R.id.tv_key_title.
 */
val View.tv_key_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_key_title, TextView::class.java)

/**
 * Gets the view by the id of R.id.iv_key_star.
 */
val View.iv_key_star: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_key_star, ImageView::class.java)

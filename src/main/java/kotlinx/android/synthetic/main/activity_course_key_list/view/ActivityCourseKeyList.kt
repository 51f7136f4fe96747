/*
 * Exposes views of the course key list layout as extension properties on any View, covering the
 * toolbar, the list and the empty-state and no-network panels. Each getter passes the receiver, an
 * R.id value and the expected class to KaceViewUtils.findViewById, so no reference is kept and
 * every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_course_key_list.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.course.emphasis.R
import com.youdao.course.emphasis.common.CourseKeyListRecyclerView
import com.youdao.ydtoolbar.YDToolBar

/**
 * The id and type come from this file's imports, so this toolbar is a YDToolBar, unlike the
 * toolbar properties in the simple video packages.
 */
val View.toolbar: YDToolBar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, YDToolBar::class.java)

val View.rv_course_key_list: CourseKeyListRecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_course_key_list, CourseKeyListRecyclerView::class.java)

val View.ll_no_key_course: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_no_key_course, RelativeLayout::class.java)

val View.iv_no_course: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_no_course, ImageView::class.java)

val View.rl_no_network: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_no_network, RelativeLayout::class.java)

val View.iv_no_network: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_no_network, ImageView::class.java)

val View.tv_reload: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_reload, TextView::class.java)

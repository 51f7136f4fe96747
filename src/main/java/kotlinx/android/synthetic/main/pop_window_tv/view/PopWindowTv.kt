/*
 * Exposes the same five pop_window_tv views as properties on any View receiver. Each read calls
 * KaceViewUtils.findViewById with the view's id and expected class.
 */
package kotlinx.android.synthetic.main.pop_window_tv.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.course.cast.R

val View.`root`: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.root, FrameLayout::class.java)

/**
 * Here content is typed LinearLayout, while pop_window_tv_landscape types the same id as
 * FrameLayout.
 */
val View.`content`: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.content, LinearLayout::class.java)

val View.`iv_close`: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)

val View.`rv_device_list`: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_device_list, RecyclerView::class.java)

val View.`loading_lay`: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.loading_lay, LinearLayout::class.java)

/*
 * Provides the same count number view names as the Activity and Fragment package, but as
 * extensions on any View. Each one is resolved through KaceViewUtils.findViewById with the
 * receiver, an ID from the chat room R class, and the view class. Which form applies depends on
 * which package a caller imports.
 */
package kotlinx.android.synthetic.main.view_count_num.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

val View.lay_bg: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_bg, LinearLayout::class.java)

val View.tv_point: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_point, TextView::class.java)

val View.iv_x: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_x, ImageView::class.java)

val View.iv_b: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_b, ImageView::class.java)

val View.iv_s: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_s, ImageView::class.java)

val View.iv_g: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_g, ImageView::class.java)

val View.iv_add: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_add, ImageView::class.java)

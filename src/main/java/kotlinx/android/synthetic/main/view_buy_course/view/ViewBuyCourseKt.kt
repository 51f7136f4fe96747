/*
 * Gives any View typed, nullable properties for the views of the buy-course layout, using ids from
 * com.youdao.ydliveaddtion.R. Each getter calls KaceViewUtils.findViewById with the receiver view,
 * the id and the expected widget class. Nothing is stored in these properties, so every read does
 * a new lookup. Call them on a view that contains that layout.
 */
package kotlinx.android.synthetic.main.view_buy_course.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

/**
 * The type is nullable, so callers must handle a missing view, for example with ?. calls, and the
 * same holds for every property below.
 */
val View.top_container: FrameLayout?
        get() = KaceViewUtils.findViewById(this, R.id.top_container,  FrameLayout::class.java)

val View.bg_card_right: ImageView?
        get() = KaceViewUtils.findViewById(this, R.id.bg_card_right,  ImageView::class.java)

val View.bg_card_left: ImageView?
        get() = KaceViewUtils.findViewById(this, R.id.bg_card_left,  ImageView::class.java)

val View.tv_course_title: TextView?
        get() = KaceViewUtils.findViewById(this, R.id.tv_course_title,  TextView::class.java)

val View.tv_teacher_name: TextView?
        get() = KaceViewUtils.findViewById(this, R.id.tv_teacher_name,  TextView::class.java)

val View.tv_discount_price: TextView?
        get() = KaceViewUtils.findViewById(this, R.id.tv_discount_price,  TextView::class.java)

val View.tv_original_price_symbol: TextView?
        get() = KaceViewUtils.findViewById(this, R.id.tv_original_price_symbol,  TextView::class.java)

val View.tv_original_price: TextView?
        get() = KaceViewUtils.findViewById(this, R.id.tv_original_price,  TextView::class.java)

val View.btn_close: ImageView?
        get() = KaceViewUtils.findViewById(this, R.id.btn_close,  ImageView::class.java)

val View.iv_go_buy_left: ImageView?
        get() = KaceViewUtils.findViewById(this, R.id.iv_go_buy_left,  ImageView::class.java)

val View.iv_go_buy_right: ImageView?
        get() = KaceViewUtils.findViewById(this, R.id.iv_go_buy_right,  ImageView::class.java)

/*
 * Adds read-only properties on any View that return one child of the fragment_lottery_result
 * layout, already typed as the widget class the caller expects. Each getter passes the receiver
 * View, a fixed R.id constant and a Class object to KaceViewUtils.findViewById. The receiver must
 * therefore be a view whose hierarchy contains that id. Nothing is stored in this file, so every
 * read runs the lookup again, and a caller reading the same view repeatedly may keep it in a
 * local.
 */
package kotlinx.android.synthetic.main.fragment_lottery_result.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R

val View.cl_root: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)

val View.iv_avatar_corner: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_avatar_corner, ImageView::class.java)

/**
 * The class passed here is CircleImageView, not plain ImageView, so callers get that subtype
 * without a cast of their own.
 */
val View.iv_avatar: CircleImageView get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, CircleImageView::class.java)

val View.lav_top: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.lav_top, LottieAnimationView::class.java)

val View.iv_close: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)

val View.center_container: RelativeLayout get() = KaceViewUtils.findViewById(this, R.id.center_container, RelativeLayout::class.java)

val View.iv_center_line_left: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_center_line_left, ImageView::class.java)

val View.tv_center: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_center, TextView::class.java)

val View.iv_center_line_right: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_center_line_right, ImageView::class.java)

val View.bottom_container: RelativeLayout get() =
        KaceViewUtils.findViewById(this, R.id.bottom_container, RelativeLayout::class.java)

val View.tv_duration: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_duration, TextView::class.java)

val View.tv_join_num: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_join_num, TextView::class.java)

val View.tv_chat_num: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_chat_num, TextView::class.java)

/**
 * Same lookup as the other properties; it returns only the list view, with no adapter or layout
 * manager attached by this getter.
 */
val View.recyclerView: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)

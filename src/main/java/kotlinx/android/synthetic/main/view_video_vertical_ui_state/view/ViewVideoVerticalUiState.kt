/*
 * Exposes the same six ids as extension properties on any View, for finding children inside an
 * inflated view rather than through an Activity or Fragment. Each getter passes the receiver, the
 * R.id and the widget class to KaceViewUtils.findViewById and returns its non-null result. Unlike
 * the Activity and Fragment forms, there is no receiver cast and no private layer. These
 * properties share names with the ones in the parent package, so the import chosen decides which
 * receiver applies.
 */
package kotlinx.android.synthetic.main.view_video_vertical_ui_state.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * The receiver is the view searched from, usually the root inflated from this layout, and each
 * read repeats the call.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
val View.fl_state_ui: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_state_ui, FrameLayout::class.java)
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
val View.ll_student_wait: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_student_wait, LinearLayout::class.java)
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
val View.iv_live_logo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_live_logo, ImageView::class.java)
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
val View.tv_student_wait: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_student_wait, TextView::class.java)
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
val View.ll_live_over: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_live_over, LinearLayout::class.java)
/**
 * Requests TextView, not a button class, to match the other file's btn_live_over.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
val View.btn_live_over: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_live_over, TextView::class.java)

/*
 * Exposes the views of one screen layout as read-only extension properties on Activity and
 * Fragment: a container, a waiting panel with its text, a logo image and an ended panel with its
 * button. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * property on that interface, which calls findViewByIdCached with the matching R.id and widget
 * class. The receiver must implement AndroidExtensionsBase, or the first read throws
 * ClassCastException. These properties have no backing field, so every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.view_video_vertical_ui_state

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * The private property on AndroidExtensionsBase holds the only lookup call, so the Activity and
 * Fragment forms share one id and class pair instead of repeating it. It carries the deprecation
 * marker, and the public wrappers suppress that warning.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.fl_state_ui: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_state_ui, FrameLayout::class.java)
/**
 * The cast is unchecked. An Activity that does not implement AndroidExtensionsBase fails here with
 * ClassCastException, and never gets null, because the declared type is a non-null FrameLayout.
 */
@Suppress("DEPRECATION")
val Activity.fl_state_ui: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_state_ui
/**
 * Uses the same cast and delegation as the Activity form, so a Fragment reaches the same private
 * getter.
 */
@Suppress("DEPRECATION")
val Fragment.fl_state_ui: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_state_ui
/**
 * The panel and its text, tv_student_wait, are separate ids, so each one runs its own lookup when
 * read.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.ll_student_wait: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_student_wait, LinearLayout::class.java)
@Suppress("DEPRECATION")
val Activity.ll_student_wait: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_student_wait
@Suppress("DEPRECATION")
val Fragment.ll_student_wait: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_student_wait
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.iv_live_logo: ImageView
    get() = findViewByIdCached(this, R.id.iv_live_logo, ImageView::class.java)
@Suppress("DEPRECATION")
val Activity.iv_live_logo: ImageView
    get() = (this as AndroidExtensionsBase).iv_live_logo
@Suppress("DEPRECATION")
val Fragment.iv_live_logo: ImageView
    get() = (this as AndroidExtensionsBase).iv_live_logo
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.tv_student_wait: TextView
    get() = findViewByIdCached(this, R.id.tv_student_wait, TextView::class.java)
@Suppress("DEPRECATION")
val Activity.tv_student_wait: TextView
    get() = (this as AndroidExtensionsBase).tv_student_wait
@Suppress("DEPRECATION")
val Fragment.tv_student_wait: TextView
    get() = (this as AndroidExtensionsBase).tv_student_wait
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.ll_live_over: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_live_over, LinearLayout::class.java)
@Suppress("DEPRECATION")
val Activity.ll_live_over: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_live_over
@Suppress("DEPRECATION")
val Fragment.ll_live_over: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_live_over
/**
 * The lookup requests TextView::class.java even though the name starts with btn, so callers see
 * only TextView members.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.btn_live_over: TextView
    get() = findViewByIdCached(this, R.id.btn_live_over, TextView::class.java)
@Suppress("DEPRECATION")
val Activity.btn_live_over: TextView
    get() = (this as AndroidExtensionsBase).btn_live_over
@Suppress("DEPRECATION")
val Fragment.btn_live_over: TextView
    get() = (this as AndroidExtensionsBase).btn_live_over

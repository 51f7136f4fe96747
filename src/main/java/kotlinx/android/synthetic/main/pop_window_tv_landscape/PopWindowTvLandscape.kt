/*
 * Mirrors the pop_window_tv accessors for the pop_window_tv_landscape layout, with Activity and
 * Fragment properties for root, content, rv_device_list and loading_lay but none for iv_close.
 * Each public property casts its receiver to AndroidExtensionsBase and reads a private inline
 * accessor that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.pop_window_tv_landscape

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.cast.R

private inline val AndroidExtensionsBase.`root`: FrameLayout
  get() = findViewByIdCached(this, R.id.root, FrameLayout::class.java)

/**
 * These names repeat those in pop_window_tv, so the package a caller imports decides which
 * layout's typing applies.
 */
val Activity.`root`: FrameLayout
  get() = (this as AndroidExtensionsBase).`root`

val Fragment.`root`: FrameLayout
  get() = (this as AndroidExtensionsBase).`root`

/**
 * This is the same R.id.content as in the portrait layout, but it is declared FrameLayout rather
 * than LinearLayout. Code shared by both layouts therefore needs a common supertype such as
 * ViewGroup.
 */
private inline val AndroidExtensionsBase.`content`: FrameLayout
  get() = findViewByIdCached(this, R.id.content, FrameLayout::class.java)

val Activity.`content`: FrameLayout
  get() = (this as AndroidExtensionsBase).`content`

val Fragment.`content`: FrameLayout
  get() = (this as AndroidExtensionsBase).`content`

private inline val AndroidExtensionsBase.`rv_device_list`: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_device_list, RecyclerView::class.java)

val Activity.`rv_device_list`: RecyclerView
  get() = (this as AndroidExtensionsBase).`rv_device_list`

val Fragment.`rv_device_list`: RecyclerView
  get() = (this as AndroidExtensionsBase).`rv_device_list`

private inline val AndroidExtensionsBase.`loading_lay`: LinearLayout
  get() = findViewByIdCached(this, R.id.loading_lay, LinearLayout::class.java)

val Activity.`loading_lay`: LinearLayout
  get() = (this as AndroidExtensionsBase).`loading_lay`

val Fragment.`loading_lay`: LinearLayout
  get() = (this as AndroidExtensionsBase).`loading_lay`

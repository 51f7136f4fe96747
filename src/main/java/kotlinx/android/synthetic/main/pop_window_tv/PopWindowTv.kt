/*
 * Gives Activity and Fragment typed properties for the five views of the pop_window_tv layout,
 * using ids from the com.youdao.course.cast resource class. Each public property casts its
 * receiver to AndroidExtensionsBase and reads a private inline accessor. That accessor passes the
 * view id and the expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.pop_window_tv

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.cast.R

/**
 * Keep the declared property type and this class argument in step with the widget used for
 * R.id.root in the layout.
 */
private inline val AndroidExtensionsBase.`root`: FrameLayout
  get() = findViewByIdCached(this, R.id.root, FrameLayout::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * and the Fragment properties rely on the same cast.
 */
val Activity.`root`: FrameLayout
  get() = (this as AndroidExtensionsBase).`root`

val Fragment.`root`: FrameLayout
  get() = (this as AndroidExtensionsBase).`root`

private inline val AndroidExtensionsBase.`content`: LinearLayout
  get() = findViewByIdCached(this, R.id.content, LinearLayout::class.java)

val Activity.`content`: LinearLayout
  get() = (this as AndroidExtensionsBase).`content`

val Fragment.`content`: LinearLayout
  get() = (this as AndroidExtensionsBase).`content`

private inline val AndroidExtensionsBase.`iv_close`: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.`iv_close`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_close`

val Fragment.`iv_close`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_close`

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

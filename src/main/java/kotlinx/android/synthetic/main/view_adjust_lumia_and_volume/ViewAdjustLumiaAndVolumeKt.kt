/*
 * Exposes the ll_adjust_group layout, the iv_adjust image and the pb_adjust progress bar as typed
 * properties on Activity and Fragment receivers. Each public getter casts its receiver to
 * AndroidExtensionsBase and passes that base, the layout id and the expected class to
 * findViewByIdCached. Nothing is stored in this file, so every property read makes the call again.
 */
package kotlinx.android.synthetic.main.view_adjust_lumia_and_volume

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydplayerview.R

/**
 * Private, so code outside this file reaches these views only through the Activity and Fragment
 * getters, or through the View getters in the view subpackage.
 */
private inline val AndroidExtensionsBase.ll_adjust_group: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_adjust_group, LinearLayout::class.java)

public inline val Activity.ll_adjust_group: LinearLayout
  get() {
    // The unchecked as-cast means an Activity that does not implement AndroidExtensionsBase
    // compiles fine but throws ClassCastException when this property is read.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_adjust_group, LinearLayout::class.java)
  }

public inline val Fragment.ll_adjust_group: LinearLayout
  get() {
    // The same rule applies to fragments, and the base is passed twice, once as receiver and once
    // as first argument.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_adjust_group, LinearLayout::class.java)
  }

private inline val AndroidExtensionsBase.iv_adjust: ImageView
  get() = findViewByIdCached(this, R.id.iv_adjust, ImageView::class.java)

public inline val Activity.iv_adjust: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_adjust, ImageView::class.java)
  }

public inline val Fragment.iv_adjust: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_adjust, ImageView::class.java)
  }

private inline val AndroidExtensionsBase.pb_adjust: ProgressBar
  get() = findViewByIdCached(this, R.id.pb_adjust, ProgressBar::class.java)

public inline val Activity.pb_adjust: ProgressBar
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.pb_adjust, ProgressBar::class.java)
  }

public inline val Fragment.pb_adjust: ProgressBar
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.pb_adjust, ProgressBar::class.java)
  }

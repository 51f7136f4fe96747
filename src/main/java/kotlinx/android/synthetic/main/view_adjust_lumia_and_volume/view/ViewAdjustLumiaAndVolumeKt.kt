/*
 * These are the same three views, read from any View through KaceViewUtils.findViewById. An
 * inflated View can serve as the receiver without the AndroidExtensionsBase cast, and the import
 * chooses between these and the Activity or Fragment versions.
 */
package kotlinx.android.synthetic.main.view_adjust_lumia_and_volume.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydplayerview.R

public inline val View.ll_adjust_group: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_adjust_group, LinearLayout::class.java)

public inline val View.iv_adjust: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_adjust, ImageView::class.java)

public inline val View.pb_adjust: ProgressBar
  get() = KaceViewUtils.findViewById(this, R.id.pb_adjust, ProgressBar::class.java)

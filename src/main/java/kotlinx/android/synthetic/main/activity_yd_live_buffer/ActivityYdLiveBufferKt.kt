/*
 * Gives an Activity or Fragment its pv_view progress bar through the cached lookup of
 * AndroidExtensionsBase. The unchecked cast throws ClassCastException for a receiver that does not
 * implement that type.
 */
package kotlinx.android.synthetic.main.activity_yd_live_buffer

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private inline val AndroidExtensionsBase.pv_view: ProgressBar
  get() = findViewByIdCached(this, R.id.pv_view, ProgressBar::class.java)

public val Activity.pv_view: ProgressBar
  get() = (this as AndroidExtensionsBase).pv_view

public val Fragment.pv_view: ProgressBar
  get() = (this as AndroidExtensionsBase).pv_view

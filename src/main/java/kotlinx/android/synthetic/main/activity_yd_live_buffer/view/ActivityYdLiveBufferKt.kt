/*
 * Reaches pv_view from any View by calling KaceViewUtils.findViewById from the receiver on every
 * read, instead of a host's cached lookup.
 */
package kotlinx.android.synthetic.main.activity_yd_live_buffer.view

import android.view.View
import android.widget.ProgressBar
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.pv_view: ProgressBar
  get() = KaceViewUtils.findViewById(this, R.id.pv_view, ProgressBar::class.java)

/*
 * Reaches the same four views from any View rather than from an Activity or Fragment. Each getter
 * passes the receiver to KaceViewUtils.findViewById as the lookup root, with no cast and nothing
 * kept between reads.
 */
package kotlinx.android.synthetic.main.fragment_ratio_selection_portrait2.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_switch_lines_landscape: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_switch_lines_landscape, TextView::class.java)

public val View.rv_lines: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_lines, RecyclerView::class.java)

public val View.tv_switch_ratio_landscape: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_switch_ratio_landscape, TextView::class.java)

public val View.rv_ratio: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_ratio, RecyclerView::class.java)

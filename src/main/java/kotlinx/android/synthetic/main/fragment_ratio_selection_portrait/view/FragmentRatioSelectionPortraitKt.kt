/*
 * Exposes the views of one ratio-selection layout as extension properties on View, with ids taken
 * from the player module's R. Each getter hands the receiver, the id of the same name and the
 * expected widget class to KaceViewUtils.findViewById. Nothing is stored between reads, so every
 * access runs the lookup again.
 */
package kotlinx.android.synthetic.main.fragment_ratio_selection_portrait.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.iv_back: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)

public val View.tv_switch_lines_portrait: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_switch_lines_portrait, TextView::class.java)

/**
 * ratio_group and line_group are the two RelativeLayout containers, one for the ratio list and one
 * for the lines list below.
 */
public val View.ratio_group: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.ratio_group, RelativeLayout::class.java)

public val View.tv_switch_ratio_landscape: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_switch_ratio_landscape, TextView::class.java)

/**
 * Typed as RecyclerView so callers can set an adapter without casting; the receiver is passed as
 * the root of the lookup.
 */
public val View.rv_ratio: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_ratio, RecyclerView::class.java)

public val View.line_group: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.line_group, RelativeLayout::class.java)

public val View.tv_switch_lines_landscape: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_switch_lines_landscape, TextView::class.java)

public val View.rv_lines: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_lines, RecyclerView::class.java)

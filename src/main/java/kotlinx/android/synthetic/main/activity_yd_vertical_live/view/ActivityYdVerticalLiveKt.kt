/*
 * View-receiver versions of the three vertical-layout properties, for code that holds a view
 * rather than the host. Each read calls KaceViewUtils.findViewById from the receiver, so the
 * receiver's hierarchy must contain these ids.
 */
package kotlinx.android.synthetic.main.activity_yd_vertical_live.view

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.YDVerticalLivePlayerView

public val View.lay_root: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_root, RelativeLayout::class.java)

public val View.view_player: YDVerticalLivePlayerView
  get() = KaceViewUtils.findViewById(this, R.id.view_player,
      YDVerticalLivePlayerView::class.java)

public val View.fl_function_area: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_function_area, FrameLayout::class.java)

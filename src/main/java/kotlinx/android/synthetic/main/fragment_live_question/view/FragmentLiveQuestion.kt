/*
 * Exposes views of one layout as typed extension properties on any View, so code that holds the
 * inflated root can write, for example, root.view_pager instead of calling findViewById itself.
 * Each getter passes its receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById, and makes that call again on every read.
 */
package kotlinx.android.synthetic.main.fragment_live_question.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.network.YDNetworkView
import com.youdao.ydtoolbar.YDToolBar

public val View.container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.container, LinearLayout::class.java)

public val View.ydtoolbar: YDToolBar
    get() = KaceViewUtils.findViewById(this, R.id.ydtoolbar, YDToolBar::class.java)

public val View.rl_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, RelativeLayout::class.java)

public val View.tv_index: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_index, TextView::class.java)

/**
 * The class argument is the type the getter promises. Here it is plain View, so callers get only
 * View methods for this divider.
 */
public val View.v_divider_vertical: View
    get() = KaceViewUtils.findViewById(this, R.id.v_divider_vertical, View::class.java)

public val View.tv_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)

public val View.tv_timer: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_timer, TextView::class.java)

public val View.iv_timer: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_timer, ImageView::class.java)

/**
 * The property type and the class argument must name the same ViewPager type, or the getter would
 * promise one type and ask for another.
 */
public val View.view_pager: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.view_pager, ViewPager::class.java)

public val View.nv_net_work: YDNetworkView
    get() = KaceViewUtils.findViewById(this, R.id.nv_net_work, YDNetworkView::class.java)

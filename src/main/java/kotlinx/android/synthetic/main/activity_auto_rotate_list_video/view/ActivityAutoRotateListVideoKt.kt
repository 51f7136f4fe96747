/*
 * Offers the same four ids as properties on any View, so code holding an inflated view can reach
 * these children without an Activity or Fragment. Each read calls KaceViewUtils.findViewById with
 * the receiver, the id and the expected class, and nothing is kept between reads.
 */
package kotlinx.android.synthetic.main.activity_auto_rotate_list_video.view

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.ydplayerview.YDPlayerView

public val android.view.View.player_view: YDPlayerView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydplayerview.R.id.player_view, YDPlayerView::class.java)

public val android.view.View.title_controller: LinearLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydplayerview.R.id.title_controller, LinearLayout::class.java)

public val android.view.View.btn_close: FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydplayerview.R.id.btn_close, FrameLayout::class.java)

public val android.view.View.tv_lesson_name: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydplayerview.R.id.tv_lesson_name, TextView::class.java)

/*
 * Reads the same two views from any View receiver through KaceViewUtils.findViewById, keeping no
 * reference between reads.
 */
package kotlinx.android.synthetic.main.activity_simple_video.view

import android.view.View

import androidx.appcompat.widget.Toolbar

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.YDPlayerView

public val View.`player_view`: YDPlayerView
  get() = KaceViewUtils.findViewById(this, R.id.`player_view`, YDPlayerView::class.java)

public val View.`toolbar`: Toolbar
  get() = KaceViewUtils.findViewById(this, R.id.`toolbar`, Toolbar::class.java)

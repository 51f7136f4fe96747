/*
 * Offers the same player_view and iv_last_picture lookups on any View receiver, calling
 * KaceViewUtils.findViewById on each read rather than going through an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.view_vertical_player.view

import android.view.View
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.IjkVideoView

public val View.player_view : IjkVideoView
        get() {
            return KaceViewUtils.findViewById(this, R.id.player_view, IjkVideoView::class.java)
        }

public val View.iv_last_picture : ImageView
        get() {
            return KaceViewUtils.findViewById(this, R.id.iv_last_picture, ImageView::class.java)
        }

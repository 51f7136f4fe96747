/*
 * Reads the same two landscape-player children from any View receiver; each property read calls
 * KaceViewUtils with the ID and class.
 */
package kotlinx.android.synthetic.main.view_land_player.view

import android.view.View
import android.widget.ImageView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.IjkVideoView

val View.player_view: IjkVideoView
  get() = KaceViewUtils.findViewById(this, R.id.player_view, IjkVideoView::class.java)

val View.iv_last_picture: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_last_picture, ImageView::class.java)

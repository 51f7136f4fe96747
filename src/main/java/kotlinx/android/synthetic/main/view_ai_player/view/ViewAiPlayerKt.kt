/*
 * These are View-receiver versions of player_view and iv_last_picture. Neither property has a
 * backing field, so each read makes a fresh KaceViewUtils.findViewById call.
 */
package kotlinx.android.synthetic.main.view_ai_player.view

import android.view.View
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils
import com.youdao.aicourse.R
import com.youdao.ydplayerview.IjkVideoView

public inline val View.player_view: IjkVideoView
  get() = KaceViewUtils.findViewById(this, R.id.player_view, IjkVideoView::class.java)

public inline val View.iv_last_picture: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_last_picture, ImageView::class.java)

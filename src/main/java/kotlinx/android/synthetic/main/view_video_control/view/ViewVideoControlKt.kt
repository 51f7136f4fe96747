/*
 * Exposes typed views from a layout that holds a MediaController as extension properties on any
 * View that contains them. Each getter calls KaceViewUtils.findViewById with an id from
 * com.youdao.ydliveplayer.R and the expected class. Nothing is stored in this file, so every read
 * repeats the lookup.
 */
package kotlinx.android.synthetic.main.view_video_control.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.widget.MediaController

/**
 * The declared type matches the class token passed, so callers get a MediaController without a
 * cast.
 */
public val View.view_controller: com.youdao.ydplayerview.widget.MediaController
  get() = KaceViewUtils.findViewById(this, R.id.view_controller, MediaController::class.java)

public val View.inner_mc: View
  get() = KaceViewUtils.findViewById(this, R.id.inner_mc, View::class.java)

public val View.tv_lock: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_lock, TextView::class.java)

/**
 * last_played_group_full and last_played_group are separate ids, so each property looks up only
 * its own LinearLayout.
 */
public val View.last_played_group_full: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.last_played_group_full, LinearLayout::class.java)

public val View.last_played_group: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.last_played_group, LinearLayout::class.java)

public val View.tv_last_played: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_last_played, TextView::class.java)

public val View.iv_last_played_close: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_last_played_close, ImageView::class.java)

public val View.iv_tips: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_tips, ImageView::class.java)

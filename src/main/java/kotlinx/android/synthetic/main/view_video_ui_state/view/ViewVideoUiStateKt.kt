/*
 * Gives any View typed properties for the four view_video_ui_state ids, each looked up through
 * KaceViewUtils.findViewById starting from that View.
 */
package kotlinx.android.synthetic.main.view_video_ui_state.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.lay_background: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_background, LinearLayout::class.java)

public val View.lay_avatar_chat_room: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_avatar_chat_room, LinearLayout::class.java)

public val View.loading_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.loading_group, LinearLayout::class.java)

/**
 * The lookup is repeated on every read.
 */
public val View.im_loading: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.im_loading, ImageView::class.java)

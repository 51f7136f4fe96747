/*
 * Exposes the child widgets of a chat-room list item as typed extension properties on View, each
 * resolving its id through KaceViewUtils against the receiver view.
 */
package kotlinx.android.synthetic.main.item_vertical_normal_chat_room.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

/**
 * The property has only a getter and no backing field, so it repeats the lookup on every read
 * rather than storing the view.
 */
public val View.rl_root: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_root, FrameLayout::class.java)

public val View.rl_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_container, FrameLayout::class.java)

public val View.tv_chat_msg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_chat_msg, TextView::class.java)

public val View.iv_user_badge: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_user_badge, ImageView::class.java)

public val View.tv_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_label, TextView::class.java)

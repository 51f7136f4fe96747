/*
 * Provides the same four chat-item ids as View extensions that call KaceViewUtils.findViewById on
 * the receiver, for code holding an inflated item view. Same-named properties on Activity and
 * Fragment live in the sibling package, so imports decide which one resolves.
 */
package kotlinx.android.synthetic.main.normal_chat_room_item.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.rl_root: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_root, FrameLayout::class.java)

public val View.tv_chat_msg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_chat_msg, TextView::class.java)

public val View.iv_user_badge: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_user_badge, ImageView::class.java)

public val View.tv_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_label, TextView::class.java)

/*
 * Gives any View typed properties for the chat item widgets, found through
 * KaceViewUtils.findViewById on that View with the matching R.id, and needs no
 * AndroidExtensionsBase cast. The names match the Activity and Fragment package, so the import
 * decides which variant a call uses.
 */
package kotlinx.android.synthetic.main.fragment_chat_item.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils

public val View.rl_root: FrameLayout
        get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, com.youdao.ydchatroom.R.id.rl_root)

public val View.tv_chat_msg: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydchatroom.R.id.tv_chat_msg)

public val View.iv_user_badge: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_user_badge)

public val View.tv_label: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydchatroom.R.id.tv_label)

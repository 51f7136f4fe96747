/*
 * Exposes normal_chat_room_item views as extension properties on Activity and Fragment. For each
 * id, a private getter on AndroidExtensionsBase calls findViewByIdCached with the ydchatroom id
 * and widget class. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and delegate to that private getter.
 */
package kotlinx.android.synthetic.main.normal_chat_room_item

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private val AndroidExtensionsBase.rl_root: FrameLayout
    get() = findViewByIdCached(this, R.id.rl_root, FrameLayout::class.java)

/**
 * The cast is checked at run time, so an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException on read. The Fragment getters below behave the same way.
 */
public val Activity.rl_root: FrameLayout
    get() = (this as AndroidExtensionsBase).rl_root

public val Fragment.rl_root: FrameLayout
    get() = (this as AndroidExtensionsBase).rl_root

private val AndroidExtensionsBase.tv_chat_msg: TextView
    get() = findViewByIdCached(this, R.id.tv_chat_msg, TextView::class.java)

public val Activity.tv_chat_msg: TextView
    get() = (this as AndroidExtensionsBase).tv_chat_msg

public val Fragment.tv_chat_msg: TextView
    get() = (this as AndroidExtensionsBase).tv_chat_msg

private val AndroidExtensionsBase.iv_user_badge: ImageView
    get() = findViewByIdCached(this, R.id.iv_user_badge, ImageView::class.java)

public val Activity.iv_user_badge: ImageView
    get() = (this as AndroidExtensionsBase).iv_user_badge

public val Fragment.iv_user_badge: ImageView
    get() = (this as AndroidExtensionsBase).iv_user_badge

private val AndroidExtensionsBase.tv_label: TextView
    get() = findViewByIdCached(this, R.id.tv_label, TextView::class.java)

public val Activity.tv_label: TextView
    get() = (this as AndroidExtensionsBase).tv_label

public val Fragment.tv_label: TextView
    get() = (this as AndroidExtensionsBase).tv_label

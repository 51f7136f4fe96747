/*
 * Exposes the chat item layout's widgets as typed properties on Activity and Fragment. Each public
 * property casts its receiver to AndroidExtensionsBase and delegates to a private extension on
 * that type. That extension calls findViewByIdCached with the receiver, the layout id and the
 * expected widget class. A receiver that does not implement AndroidExtensionsBase makes the cast
 * throw ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_chat_item

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * The Activity and Fragment properties both use this lookup. The class argument
 * FrameLayout::class.java sets the type returned for R.id.rl_root, so it must match the widget in
 * the layout.
 */
private val AndroidExtensionsBase.rl_root: FrameLayout
        get() = findViewByIdCached(this, R.id.rl_root, FrameLayout::class.java)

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

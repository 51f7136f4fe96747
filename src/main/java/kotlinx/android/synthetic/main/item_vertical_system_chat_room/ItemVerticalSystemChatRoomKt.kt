/*
 * Exposes tv_sys_msg on Activities and Fragments, with both routed through one private inline
 * getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_vertical_system_chat_room

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.tv_sys_msg: TextView
    get() = findViewByIdCached(this, R.id.tv_sys_msg, TextView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.tv_sys_msg: TextView
    get() = (this as AndroidExtensionsBase).tv_sys_msg

public val Fragment.tv_sys_msg: TextView
    get() = (this as AndroidExtensionsBase).tv_sys_msg

/*
 * Exposes the ll_root and tv_sys_msg views of a chat system message layout as properties on
 * Activity and Fragment. Each property delegates to a private AndroidExtensionsBase accessor,
 * which resolves the id through findViewByIdCached with the view class to return.
 */
package kotlinx.android.synthetic.main.fragment_chat_system_item

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.ll_root: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

/**
 * The cast throws ClassCastException when the receiver does not implement AndroidExtensionsBase.
 */
public val Activity.ll_root: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_root

public val Fragment.ll_root: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_root

private inline val AndroidExtensionsBase.tv_sys_msg: TextView
    get() = findViewByIdCached(this, R.id.tv_sys_msg, TextView::class.java)

public val Activity.tv_sys_msg: TextView
    get() = (this as AndroidExtensionsBase).tv_sys_msg

public val Fragment.tv_sys_msg: TextView
    get() = (this as AndroidExtensionsBase).tv_sys_msg

/*
 * Looks up tv_sys_msg on any View through KaceViewUtils, repeating the lookup on every read.
 */
package kotlinx.android.synthetic.main.item_vertical_system_chat_room.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.tv_sys_msg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sys_msg, TextView::class.java)

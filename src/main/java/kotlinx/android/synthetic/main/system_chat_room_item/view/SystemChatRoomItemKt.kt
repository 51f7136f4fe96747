/*
 * Lets any View fetch its tv_sys_msg TextView, and every read calls KaceViewUtils.findViewById
 * again on that view.
 */
package kotlinx.android.synthetic.main.system_chat_room_item.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.tv_sys_msg: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_sys_msg, android.widget.TextView::class.java)

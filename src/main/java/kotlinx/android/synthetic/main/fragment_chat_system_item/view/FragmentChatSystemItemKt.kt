/*
 * Gives the same two ids as properties on any View, looked up from that receiver through
 * KaceViewUtils.findViewById rather than through an AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.fragment_chat_system_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.ll_root: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_root, LinearLayout::class.java)

public val View.tv_sys_msg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sys_msg, TextView::class.java)

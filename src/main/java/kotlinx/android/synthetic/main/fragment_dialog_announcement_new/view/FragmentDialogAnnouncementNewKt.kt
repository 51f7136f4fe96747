/*
 * Finds tv_announce under any View through KaceViewUtils.findViewById, using the ydchatroom
 * resource id.
 */
package kotlinx.android.synthetic.main.fragment_dialog_announcement_new.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public fun View.getTv_announce() : TextView { 
    return KaceViewUtils.findViewById(this, R.id.tv_announce, TextView::class.java)
}

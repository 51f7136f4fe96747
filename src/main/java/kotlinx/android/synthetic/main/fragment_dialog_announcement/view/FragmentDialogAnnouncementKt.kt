/*
 * Returns the tv_announce TextView beneath a root View by calling KaceViewUtils.findViewById with
 * the ydchatroom id.
 */
package kotlinx.android.synthetic.main.fragment_dialog_announcement.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public fun View.getTv_announce() : TextView { 
    return KaceViewUtils.findViewById(this, R.id.tv_announce, TextView::class.java)
}

/*
 * Finds the same two views under any View through KaceViewUtils.findViewById, with no cast and
 * nothing passed but the receiver, the id and the expected class.
 */
package kotlinx.android.synthetic.main.view_load_more.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.progressbar_load: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.progressbar_load, ProgressBar::class.java)

public val View.tv_load_hint: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_load_hint, TextView::class.java)

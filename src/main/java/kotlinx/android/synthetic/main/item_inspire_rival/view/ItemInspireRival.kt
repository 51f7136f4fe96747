/*
 * Finds the same four rival item views from any View receiver, with no caching in this file. It
 * serves layouts inflated into a view such as a list row rather than into an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.item_inspire_rival.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.textview.KEAutoResizeTextView
import com.youdao.ydchatroom.view.CircleImageView
import com.youdao.ydliveplayer.R

public val View.tv_number
    get() = KaceViewUtils.findViewById(this, R.id.tv_number, KEAutoResizeTextView::class.java)

public val View.civ_avatar
    get() = KaceViewUtils.findViewById(this, R.id.civ_avatar, CircleImageView::class.java)

public val View.tv_nickname
    get() = KaceViewUtils.findViewById(this, R.id.tv_nickname, TextView::class.java)

public val View.tv_detail
    get() = KaceViewUtils.findViewById(this, R.id.tv_detail, TextView::class.java)

/*
 * Gives any View properties for its rv_list RecyclerView and tv_empty TextView children. Each is
 * found with KaceViewUtils.findViewById, using the receiver as the root and the class as the
 * expected type.
 */
package kotlinx.android.synthetic.main.view_emoji_box.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_list, RecyclerView::class.java)

public val View.tv_empty: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_empty, TextView::class.java)

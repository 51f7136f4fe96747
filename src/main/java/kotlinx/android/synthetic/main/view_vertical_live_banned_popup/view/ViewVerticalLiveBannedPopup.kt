/*
 * Gives any View the same three properties. Each getter calls KaceViewUtils.findViewById with the
 * receiver view, the id and the expected class, so the lookup starts from that view, not from an
 * Activity or Fragment.
 */
package kotlinx.android.synthetic.main.view_vertical_live_banned_popup.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

val View.tv_title_left: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_left, TextView::class.java)

val View.horizontal_divider: View
    get() = KaceViewUtils.findViewById(this, R.id.horizontal_divider, View::class.java)

val View.rv_data_list: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_data_list, RecyclerView::class.java)

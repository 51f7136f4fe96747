/*
 * Exposes the views of the vertical live card popup layout as extension properties on any View, so
 * code holding the inflated root can read, for example, root.rv_data_list without an explicit
 * lookup. Each getter is inline and passes the receiver, an id from R and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored here, so every read runs the call again.
 */
package kotlinx.android.synthetic.main.view_vertical_live_card_popup.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public inline val View.tv_title_left: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_title_left, TextView::class.java)

public inline val View.vertical_divider: View
	get() = KaceViewUtils.findViewById(this, R.id.vertical_divider, View::class.java)

public inline val View.tv_title_right: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_title_right, TextView::class.java)

public inline val View.fl_empty: FrameLayout
	get() = KaceViewUtils.findViewById(this, R.id.fl_empty, FrameLayout::class.java)

public inline val View.rv_data_list: RecyclerView
	get() = KaceViewUtils.findViewById(this, R.id.rv_data_list, RecyclerView::class.java)

public inline val View.ll_empty: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_empty, LinearLayout::class.java)

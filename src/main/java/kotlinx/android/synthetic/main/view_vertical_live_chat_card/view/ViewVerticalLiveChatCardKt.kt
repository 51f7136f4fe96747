/*
 * Reads the same chat card views from any View, such as the card's inflated root. Each getter
 * calls KaceViewUtils.findViewById with the receiver, id and class, and unlike the Activity and
 * Fragment accessors needs no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.view_vertical_live_chat_card.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public inline val View.ll_chatroom_card: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_chatroom_card, LinearLayout::class.java)

public inline val View.tv_main_title: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_main_title, TextView::class.java)

public inline val View.tv_sub_title: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_sub_title, TextView::class.java)

public inline val View.tv_price: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)

public inline val View.btn_to_course_detail: TextView
	get() = KaceViewUtils.findViewById(this, R.id.btn_to_course_detail, TextView::class.java)

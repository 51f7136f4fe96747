/*
 * Gives any View typed properties for the six selected answer card ids. Each read calls
 * KaceViewUtils.findViewById with the receiver, the id and the expected class, with no cast and no
 * stored field.
 */
package kotlinx.android.synthetic.main.fragment_answer_card_selected_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.rl_answer_card: RelativeLayout get() = KaceViewUtils.findViewById(this, R.id.rl_answer_card, RelativeLayout::class.java)

public val View.tv_answer_index: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_answer_index, TextView::class.java)

public val View.tv_answer_value: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_answer_value, TextView::class.java)

/**
 * Declared as View because view_seek is looked up with View::class.java, so no narrower type is
 * assumed.
 */
public val View.view_seek: View get() = KaceViewUtils.findViewById(this, R.id.view_seek, View::class.java)

public val View.tv_answer_select_num: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_answer_select_num, TextView::class.java)

public val View.iv_answer_select_icon: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_answer_select_icon, ImageView::class.java)

/*
 * Gives any View typed properties for the same three answer card ids. Each read calls
 * KaceViewUtils.findViewById with the receiver view, the id and the class, and needs no cast,
 * unlike the Activity and Fragment variants.
 */
package kotlinx.android.synthetic.main.fragment_answer_card_item.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.rl_answer_card: RelativeLayout get() = KaceViewUtils.findViewById(this, R.id.rl_answer_card, RelativeLayout::class.java)

public val View.tv_answer_index: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_answer_index, TextView::class.java)

public val View.tv_answer_value: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_answer_value, TextView::class.java)

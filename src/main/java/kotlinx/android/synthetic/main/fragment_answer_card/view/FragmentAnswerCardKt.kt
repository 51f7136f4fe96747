/*
 * Gives any View typed access to the answer card layout's six children. Each read calls
 * KaceViewUtils.findViewById on the receiver with the chat room module's id and the expected
 * class, so no AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.fragment_answer_card.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.ll_fragment_answer_card: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_fragment_answer_card, LinearLayout::class.java)

public val View.tv_answer_card_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_answer_card_title, TextView::class.java)

public val View.tv_answer_card_wrong_answer: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_answer_card_wrong_answer, TextView::class.java)

public val View.iv_answer_card_close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_answer_card_close, ImageView::class.java)

public val View.iv_answer_tip: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_answer_tip, ImageView::class.java)

/**
 * The id comes from the chat room module's R, so this property resolves the RecyclerView that
 * module defines under rv_answer.
 */
public val View.rv_answer: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_answer, RecyclerView::class.java)

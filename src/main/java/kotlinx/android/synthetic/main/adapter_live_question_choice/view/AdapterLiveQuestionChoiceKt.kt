/*
 * Gives any View typed properties that look up a child by id, calling KaceViewUtils.findViewById
 * on every read and returning an ImageView or a LaTeXtView.
 */
package kotlinx.android.synthetic.main.adapter_live_question_choice.view

import android.view.View
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.LaTeXtView

val View.tv_hintanswer: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.tv_hintanswer, ImageView::class.java)

val View.tv_content: LaTeXtView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, LaTeXtView::class.java)

/*
 * Finds the tv_index TextView under any View, calling KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.adapter_live_question_result.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

val View.tv_index: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_index, TextView::class.java)

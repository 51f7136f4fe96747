/*
 * One extension property finds tv_ratio_title under any View, and every read repeats the
 * KaceViewUtils.findViewById call on that view.
 */
package kotlinx.android.synthetic.main.ratio_lines_item.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_ratio_title: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_ratio_title, android.widget.TextView::class.java)

/*
 * Gives any View typed access to tv_ratio_title in the ratio_lines_item_landscape layout, and
 * repeats the findViewById lookup on every read.
 */
package kotlinx.android.synthetic.main.ratio_lines_item_landscape.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_ratio_title: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_ratio_title, android.widget.TextView::class.java)

/*
 * Finds tv_content under any View receiver, such as an inflated item, by id on each read.
 */
package kotlinx.android.synthetic.main.item_inspire_remain.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_content
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

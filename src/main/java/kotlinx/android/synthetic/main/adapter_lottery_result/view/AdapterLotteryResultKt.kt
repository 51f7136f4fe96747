/*
 * Finds the tv_name TextView under any View by calling KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.adapter_lottery_result.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

val View.tv_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

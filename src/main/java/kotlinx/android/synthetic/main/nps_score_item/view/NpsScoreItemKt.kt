/*
 * Gives any View a typed score_txt property that looks up the TextView with that id beneath it.
 */
package kotlinx.android.synthetic.main.nps_score_item.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

val View.score_txt: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.score_txt, TextView::class.java)

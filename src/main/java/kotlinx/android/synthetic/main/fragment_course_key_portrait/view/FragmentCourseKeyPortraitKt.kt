/*
 * Returns the rv_course_key RecyclerView found beneath a given root View through
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.fragment_course_key_portrait.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public fun View.getRv_course_key() : RecyclerView { 
    return KaceViewUtils.findViewById(this, R.id.rv_course_key, RecyclerView::class.java)
}

/*
 * Lets any View fetch the tv_key_content TextView of the toast_course_key layout, and repeats the
 * findViewById lookup on each read.
 */
package kotlinx.android.synthetic.main.toast_course_key.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_key_content: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_key_content, android.widget.TextView::class.java)

/*
 * View versions of the view_tv_item lookups. Each getter calls KaceViewUtils.findViewById with the
 * receiver, the id and the class. Unlike the Activity and Fragment versions, they need no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.view_tv_item.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.course.cast.R

inline public val View.tv_name: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)
    }
inline public val View.tv_connection_status: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_connection_status, TextView::class.java)
    }
inline public val View.item_progress_circle: ProgressBar
    get() {
        return KaceViewUtils.findViewById(this, R.id.item_progress_circle, ProgressBar::class.java)
    }
/**
 * v_divider is typed as plain View here too, matching its Activity and Fragment counterparts.
 */
inline public val View.v_divider: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.v_divider, View::class.java)
    }

/*
 * Covers the same three ids as the Activity and Fragment variants, but as extensions on a plain
 * View. Each getter hands the receiver to KaceViewUtils.findViewById as the view to search from,
 * so no AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.fragment_dialog_course_key.view

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val android.view.View.tv_key_dialog_title: android.widget.TextView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.tv_key_dialog_title, android.widget.TextView::class.java)
}

public val android.view.View.iv_course_key_close: android.widget.ImageView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.iv_course_key_close, android.widget.ImageView::class.java)
}

public val android.view.View.rv_course_key: androidx.recyclerview.widget.RecyclerView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.rv_course_key, androidx.recyclerview.widget.RecyclerView::class.java)
}

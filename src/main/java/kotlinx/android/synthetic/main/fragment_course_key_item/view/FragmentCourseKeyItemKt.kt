/*
 * Gives the same five course key item ids as properties on a View. Each getter passes the
 * receiver, id and expected class to KaceViewUtils.findViewById, so no AndroidExtensionsBase host
 * is needed.
 */
package kotlinx.android.synthetic.main.fragment_course_key_item.view

import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.RoundRectImageView

public val View.rl_key_item_root: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_key_item_root, RelativeLayout::class.java)

public val View.iv_course_key: RoundRectImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_course_key, RoundRectImageView::class.java)

public val View.tv_course_key_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_course_key_time, TextView::class.java)

public val View.tv_course_key_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_course_key_num, TextView::class.java)

/**
 * Typed CheckedTextView here, as in this layout's Activity and Fragment form.
 */
public val View.tv_course_key_collect: CheckedTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_course_key_collect, CheckedTextView::class.java)

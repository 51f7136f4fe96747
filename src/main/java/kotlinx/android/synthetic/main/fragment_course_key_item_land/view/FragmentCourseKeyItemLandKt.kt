/*
 * Exposes four child views, each found by resource id, as extension properties on any View. Each
 * getter asks KaceViewUtils.findViewById for that id and class, using the receiver View as the
 * root, and keeps nothing between reads.
 */
package kotlinx.android.synthetic.main.fragment_course_key_item_land.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.view.RoundRectImageView

/**
 * The class literal passed here matches the declared RoundRectImageView type, so change both
 * together if the layout's view class changes.
 */
public val View.iv_course_key: RoundRectImageView
    get() = KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.iv_course_key, com.youdao.ydliveplayer.view.RoundRectImageView::class.java)

public val View.tv_course_key_time: TextView
    get() = KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.tv_course_key_time, android.widget.TextView::class.java)

public val View.tv_course_key_num: TextView
    get() = KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.tv_course_key_num, android.widget.TextView::class.java)

public val View.tv_course_key_collect: TextView
    get() = KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.tv_course_key_collect, android.widget.TextView::class.java)

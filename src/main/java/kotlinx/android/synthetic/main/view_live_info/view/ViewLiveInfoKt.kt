/*
 * Gives typed access to the child views of one layout through extension properties on View. Each
 * getter asks KaceViewUtils.findViewById to search from the receiver View for a single R.id and
 * passes the class that the result is typed as.
 */
package kotlinx.android.synthetic.main.view_live_info.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.keuirepos.image.CircleImageView

/**
 * The property has no backing field, so every read repeats the lookup; keep the result in a local
 * variable if you read it many times in a row.
 */
public val View.ll_course_info: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_course_info, LinearLayout::class.java)

public val View.tv_course_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_course_title, TextView::class.java)

public val View.tv_sub_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sub_title, TextView::class.java)

public val View.tv_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

public val View.teacher_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.teacher_group, LinearLayout::class.java)

/**
 * The class passed here is CircleImageView rather than ImageView, so callers get that type without
 * a cast of their own.
 */
public val View.iv_teacher_avatar: CircleImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_teacher_avatar, CircleImageView::class.java)

public val View.tv_teacher_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_teacher_name, TextView::class.java)

public val View.rl_follow: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_follow, RelativeLayout::class.java)

public val View.iv_follow: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_follow, ImageView::class.java)

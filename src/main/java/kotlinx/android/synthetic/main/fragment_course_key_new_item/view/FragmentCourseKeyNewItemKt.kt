/*
 * Extension functions on View that return the child widgets of a course key item layout by
 * resource id. Each function calls KaceViewUtils.findViewById with the receiver as the search
 * root, the id from the ydliveplayer R class and the expected widget class. The functions share no
 * state and need no call order, but the receiver must be the inflated item view or one of its
 * ancestors for the ids to be found.
 */
package kotlinx.android.synthetic.main.fragment_course_key_new_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * The class argument is how the lookup knows which type to return, so it must match the declared
 * return type or the caller gets the wrong widget type.
 */
public fun View.getRl_course_key() : RelativeLayout { 
    return KaceViewUtils.findViewById(this, R.id.rl_course_key, RelativeLayout::class.java)
}

/**
 * top_dash, key_dot and bottom_dash are all typed as plain View, so callers get only View methods
 * on them unless they cast.
 */
public fun View.getTop_dash() : View { 
    return KaceViewUtils.findViewById(this, R.id.top_dash, View::class.java)
}

public fun View.getKey_dot() : View { 
    return KaceViewUtils.findViewById(this, R.id.key_dot, View::class.java)
}

public fun View.getBottom_dash() : View { 
    return KaceViewUtils.findViewById(this, R.id.bottom_dash, View::class.java)
}

public fun View.getLl_key_course() : LinearLayout { 
    return KaceViewUtils.findViewById(this, R.id.ll_key_course, LinearLayout::class.java)
}

/**
 * tv_key_time and tv_key_title are separate TextViews in the same layout, so their ids must not be
 * swapped when binding text.
 */
public fun View.getTv_key_time() : TextView { 
    return KaceViewUtils.findViewById(this, R.id.tv_key_time, TextView::class.java)
}

public fun View.getTv_key_title() : TextView { 
    return KaceViewUtils.findViewById(this, R.id.tv_key_title, TextView::class.java)
}

/**
 * iv_video and iv_key_star are both ImageView lookups.
 */
public fun View.getIv_video() : ImageView { 
    return KaceViewUtils.findViewById(this, R.id.iv_video, ImageView::class.java)
}

public fun View.getTv_duration() : TextView { 
    return KaceViewUtils.findViewById(this, R.id.tv_duration, TextView::class.java)
}

public fun View.getIv_key_star() : ImageView { 
    return KaceViewUtils.findViewById(this, R.id.iv_key_star, ImageView::class.java)
}

/*
 * Extension properties that find child views of an inflated View by resource id from the imported
 * chatroom R class, each typed to the widget class passed to KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.item_expand_text_view_collapse_chatroom.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.expandable_text
    get() = KaceViewUtils.findViewById(this, R.id.expandable_text, TextView::class.java)

public val View.rl_expandable_group
    get() = KaceViewUtils.findViewById(this, R.id.rl_expandable_group, RelativeLayout::class.java)

public val View.tv_sub_text
    get() = KaceViewUtils.findViewById(this, R.id.tv_sub_text, TextView::class.java)

/**
 * This getter keeps no reference, so each read runs the lookup again; hold the result in a local
 * when it is used several times.
 */
public val View.tv_expand_collapse
    get() = KaceViewUtils.findViewById(this, R.id.tv_expand_collapse, TextView::class.java)

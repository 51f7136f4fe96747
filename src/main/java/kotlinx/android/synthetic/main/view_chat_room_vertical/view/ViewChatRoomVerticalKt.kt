/*
 * Exposes the child views of the vertical chat room layout as read-only extension properties on
 * any View, so calling code can write root.tv_input instead of making a lookup call. Each getter
 * passes three things to KaceViewUtils.findViewById: the receiver, an ID from the imported live
 * player R class, and the expected class. No getter has a backing field, so every access repeats
 * that lookup, and a caller that reads one view often should keep it in a local.
 */
package kotlinx.android.synthetic.main.view_chat_room_vertical.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.TopShadowRecycleView

val View.fl_root: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_root, FrameLayout::class.java)

val View.ll_chatroom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_chatroom, LinearLayout::class.java)

val View.fl_chat_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_chat_container, FrameLayout::class.java)

/**
 * The class passed here is the project's TopShadowRecycleView rather than a platform widget, so
 * callers get that type directly without a cast.
 */
val View.recyclerView: TopShadowRecycleView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, TopShadowRecycleView::class.java)

val View.fl_card_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_card_container, FrameLayout::class.java)

val View.iv_vertical_live_praise: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_vertical_live_praise, ImageView::class.java)

val View.fl_chat_bottom: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_chat_bottom, FrameLayout::class.java)

val View.ll_chat_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_chat_bottom, LinearLayout::class.java)

val View.tv_left: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_left, TextView::class.java)

val View.tv_input: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_input, TextView::class.java)

val View.iv_right1: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_right1, ImageView::class.java)

val View.iv_right2: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_right2, ImageView::class.java)

val View.tv_live_praise_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_live_praise_num, TextView::class.java)

/*
 * Gives Activities and Fragments typed access to the views of the vertical bottom chat room
 * layout. For each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the receiver, the id and the widget class. Public Activity and Fragment getters cast their
 * receiver to AndroidExtensionsBase and delegate to that private getter. Those public getters only
 * work on an Activity or Fragment that also implements AndroidExtensionsBase; on any other, the
 * cast throws ClassCastException. Unlike the View-receiver lookups in the view_chat_room file, all
 * reads here go through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_chat_room_vertical

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

//
// 竖版底部聊天室
//

private inline val AndroidExtensionsBase.fl_root : android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_root, android.widget.FrameLayout::class.java)


/**
 * The unchecked as cast makes this compile for any Activity, but it fails at runtime with
 * ClassCastException unless the Activity implements AndroidExtensionsBase.
 */
val android.app.Activity.fl_root : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_root


/**
 * The Fragment wrapper uses the same cast, so the same AndroidExtensionsBase requirement applies
 * to Fragments.
 */
val androidx.fragment.app.Fragment.fl_root : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_root


private inline val AndroidExtensionsBase.ll_chatroom : android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.ll_chatroom, android.widget.LinearLayout::class.java)


val android.app.Activity.ll_chatroom : android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_chatroom


val androidx.fragment.app.Fragment.ll_chatroom : android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_chatroom


/**
 * The view_chat_room layout also has an fl_chat_container, as a View extension. The receiver type
 * at the call site decides which of the two lookups runs.
 */
private inline val AndroidExtensionsBase.fl_chat_container : android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_chat_container, android.widget.FrameLayout::class.java)


val android.app.Activity.fl_chat_container : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_chat_container


val androidx.fragment.app.Fragment.fl_chat_container : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_chat_container


/**
 * In this layout the recyclerView id is read as TopShadowRecycleView, a custom class from the
 * ydliveplayer view package. Changing it to a plain RecyclerView would need the class argument
 * changed as well.
 */
private inline val AndroidExtensionsBase.recyclerView : com.youdao.ydliveplayer.view.TopShadowRecycleView
    get() = findViewByIdCached(this, R.id.recyclerView, com.youdao.ydliveplayer.view.TopShadowRecycleView::class.java)


val android.app.Activity.recyclerView : com.youdao.ydliveplayer.view.TopShadowRecycleView
    get() = (this as AndroidExtensionsBase).recyclerView


val androidx.fragment.app.Fragment.recyclerView : com.youdao.ydliveplayer.view.TopShadowRecycleView
    get() = (this as AndroidExtensionsBase).recyclerView


private inline val AndroidExtensionsBase.fl_card_container : android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_card_container, android.widget.FrameLayout::class.java)


val android.app.Activity.fl_card_container : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_card_container


val androidx.fragment.app.Fragment.fl_card_container : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_card_container


/**
 * The praise icon and the praise count lower down are separate ids, each with its own lookup.
 */
private inline val AndroidExtensionsBase.iv_vertical_live_praise : android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_vertical_live_praise, android.widget.ImageView::class.java)


val android.app.Activity.iv_vertical_live_praise : android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_vertical_live_praise


val androidx.fragment.app.Fragment.iv_vertical_live_praise : android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_vertical_live_praise


private inline val AndroidExtensionsBase.fl_chat_bottom : android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_chat_bottom, android.widget.FrameLayout::class.java)


val android.app.Activity.fl_chat_bottom : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_chat_bottom


val androidx.fragment.app.Fragment.fl_chat_bottom : android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_chat_bottom


private inline val AndroidExtensionsBase.ll_chat_bottom : android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.ll_chat_bottom, android.widget.LinearLayout::class.java)


val android.app.Activity.ll_chat_bottom : android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_chat_bottom


val androidx.fragment.app.Fragment.ll_chat_bottom : android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_chat_bottom


/**
 * tv_left, tv_input, iv_right1 and iv_right2 follow the same pattern as the containers above: one
 * private cached getter and two casting wrappers each.
 */
private inline val AndroidExtensionsBase.tv_left : android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_left, android.widget.TextView::class.java)


val android.app.Activity.tv_left : android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_left


val androidx.fragment.app.Fragment.tv_left : android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_left


private inline val AndroidExtensionsBase.tv_input : android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_input, android.widget.TextView::class.java)


val android.app.Activity.tv_input : android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_input


val androidx.fragment.app.Fragment.tv_input : android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_input


/**
 * iv_right1 and iv_right2 differ only in their ids; both are ImageView lookups.
 */
private inline val AndroidExtensionsBase.iv_right1 : android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_right1, android.widget.ImageView::class.java)


val android.app.Activity.iv_right1 : android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_right1


val androidx.fragment.app.Fragment.iv_right1 : android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_right1


private inline val AndroidExtensionsBase.iv_right2 : android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_right2, android.widget.ImageView::class.java)


val android.app.Activity.iv_right2 : android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_right2


val androidx.fragment.app.Fragment.iv_right2 : android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_right2


/**
 * The praise count is exposed as a TextView, so callers read and set its text through the TextView
 * API.
 */
private inline val AndroidExtensionsBase.tv_live_praise_num : android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_live_praise_num, android.widget.TextView::class.java)


val android.app.Activity.tv_live_praise_num : android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_live_praise_num


/**
 * As with every Fragment wrapper here, this read needs the Fragment to implement
 * AndroidExtensionsBase, or the cast throws.
 */
val androidx.fragment.app.Fragment.tv_live_praise_num : android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_live_praise_num
